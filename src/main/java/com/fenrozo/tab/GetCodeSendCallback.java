/*
 * Reports the outcome of an SMS code request as a toast, either a fixed success message or the
 * server's message. Unlike the recovery variant, it has no loading dialog to dismiss.
 */
package com.fenrozo.tab;

import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.sdcl.util.ToastUtil;

class GetCodeSendCallback implements ResultCallback {
    final GetCodeActivity activity;

    GetCodeSendCallback(GetCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(HttpResult result) {
        if (result.result) {
            ToastUtil.show(activity, "\u77ed\u4fe1\u53d1\u9001\u6210\u529f!");
        } else {
            ToastUtil.show(activity, result.message);
        }
    }
}
