/*
 * Handles BusinessFragment requests whose success needs no handling. It logs every reply at debug
 * level and, on failure, shows the server message as a toast unless MyApplication counts the code
 * as retryable.
 */
package com.fenrozo.tab.fragment;

import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.sdcl.util.Logger;
import com.sdcl.util.ToastUtil;

class BusinessErrorCallback implements ResultCallback {
    final BusinessFragment fragment;

    BusinessErrorCallback(BusinessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(HttpResult hr) {
        Logger.debug("" + hr.toString());
        if (!hr.result) {
            if (!MyApplication.isRetryableError(hr.code))
                ToastUtil.show(fragment.activity, "" + hr.message);
        }
    }

}
