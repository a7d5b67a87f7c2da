/*
 * Handles the reply to an advert count request for GetAdvertFragment. On success it turns the
 * reply data into text, parses it as an integer and passes it to the main activity as the centre
 * value. On failure it shows the server message as a toast, unless MyApplication counts the code
 * as retryable.
 */
package com.fenrozo.tab.fragment;

import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.sdcl.util.ToastUtil;

class AdvertCountCallback implements ResultCallback {
    final GetAdvertFragment fragment;

    AdvertCountCallback(GetAdvertFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(HttpResult hr) {

        if (hr.result) {
            String count = hr.data.toString();
            fragment.mainActivity.setCenterValue(Integer.parseInt(count));
        } else {
            if (!MyApplication.isRetryableError(hr.code))
                ToastUtil.show(fragment.mainActivity, "" + hr.message);
        }
    }

}
