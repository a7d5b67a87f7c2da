/*
 * Pushes a server count into the MyCenter activity through setCenterValue. The reply data's string
 * form must be a plain decimal integer; for example, "5" sets 5. Failures toast the server message
 * unless isRetryableError accepts the code.
 */
package com.fenrozo.tab.fragment;

import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.sdcl.util.ToastUtil;

class MyCenterCountCallback implements ResultCallback {
    final MyCenterFragment fragment;

    MyCenterCountCallback(MyCenterFragment myCenterFragment) {
        this.fragment = myCenterFragment;
    }

    @Override
    public void onResult(HttpResult httpResult) {
        if (httpResult.result) {
            String obj = httpResult.data.toString();
            this.fragment.activity.setCenterValue(Integer.parseInt(obj));
        } else if (!MyApplication.isRetryableError(httpResult.code)) {
            ToastUtil.show(this.fragment.activity, "" + httpResult.message);
        }
    }
}
