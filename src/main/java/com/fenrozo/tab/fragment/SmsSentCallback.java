/*
 * Reports the result of requesting an SMS code on the phone change screen with a toast, and
 * changes no fragment state.
 */
package com.fenrozo.tab.fragment;

import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.sdcl.util.ToastUtil;

class SmsSentCallback implements ResultCallback {
    final UpdatePhoneFragment fragment;

    SmsSentCallback(UpdatePhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(HttpResult result) {
        if (result.result) {
            ToastUtil.show(fragment.activity, "短信发送成功!");
        } else {
            // The server message is passed as is, without the "" prefix used elsewhere.
            ToastUtil.show(fragment.activity, result.message);
        }
    }
}
