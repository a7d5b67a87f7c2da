/*
 * Handles the reply to a withdrawal submission from SetDrawPwdActivity. On success it toasts,
 * returns result 101 and finishes; on failure it clears the entered password and shows the message
 * unless the code is retryable.
 */
package com.fenrozo.tab;

import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.fenrozo.tab.util.LoadingDialog;
import com.sdcl.util.Logger;
import com.sdcl.util.ToastUtil;

class SubmitDrawPwdCallback implements ResultCallback {
    final SetDrawPwdActivity activity;
    final LoadingDialog loadingDialog;

    SubmitDrawPwdCallback(SetDrawPwdActivity activity, LoadingDialog loadingDialog) {
        this.activity = activity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onResult(HttpResult originData) {
        // Closed before branching so both outcomes hide it.
        loadingDialog.dismiss();
        Logger.debug("" + originData.toString());
        if (originData.result) {

            ToastUtil.show(activity, "提交成功，等待工作人员审核");

            activity.setResult(101);
            activity.finish();
        } else {
            activity.clearPasswordDelayed();

            if (!MyApplication.isRetryableError(originData.code)) {
                ToastUtil.show(activity, "" + originData.message);
            }

        }

    }
}
