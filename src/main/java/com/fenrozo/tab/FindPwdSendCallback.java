/*
 * Handles the reply to a recovery SMS request by dismissing the loading dialog, then toasting
 * either a fixed success message or the server's message.
 */
package com.fenrozo.tab;

import android.app.Activity;

import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.fenrozo.tab.util.LoadingDialog;
import com.sdcl.util.ToastUtil;

public class FindPwdSendCallback implements ResultCallback {
    final Activity activity;
    final LoadingDialog loader;

    public FindPwdSendCallback(Activity activity, LoadingDialog loader) {
        this.activity = activity;
        this.loader = loader;
    }

    @Override
    public void onResult(HttpResult result) {
        // The dialog is dismissed before branching so it closes on both success and failure.
        loader.dismiss();
        if (result.result) {
            ToastUtil.show(activity, "\u77ed\u4fe1\u53d1\u9001\u6210\u529f!");
        } else {
            ToastUtil.show(activity, result.message);
        }
    }
}
