/*
 * Finishes the phone change. On success it toasts the text in result.data and closes the activity;
 * on failure it toasts the message unless the code is retryable.
 */
package com.fenrozo.tab.fragment;

import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.sdcl.util.ToastUtil;

class VerifyCallback implements ResultCallback {
    final UpdatePhoneFragment fragment;

    VerifyCallback(UpdatePhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(HttpResult result) {
        if (result.result) {
            // result.data must be non-null on success, since toString is called on it.
            ToastUtil.show(fragment.activity, result.data.toString());
            fragment.activity.finish();
        } else {
            if (!MyApplication.isRetryableError(result.code)) {
                ToastUtil.show(fragment.activity, "" + result.message);
            }
        }
    }
}
