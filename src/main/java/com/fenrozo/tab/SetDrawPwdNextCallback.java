/*
 * Handles the reply to setting a withdrawal password. On success it goes straight on to submit the
 * pending withdrawal with that password; on failure it clears the entered password and shows the
 * message unless the code is retryable.
 */
package com.fenrozo.tab;

import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.fenrozo.tab.util.LoadingDialog;
import com.sdcl.util.Logger;
import com.sdcl.util.ToastUtil;

class SetDrawPwdNextCallback implements ResultCallback {
    final SetDrawPwdActivity activity;
    final LoadingDialog loadingDialog;
    final String password;

    SetDrawPwdNextCallback(SetDrawPwdActivity activity, LoadingDialog loadingDialog, String password) {
        this.activity = activity;
        this.loadingDialog = loadingDialog;
        this.password = password;
    }


    @Override
    public void onResult(HttpResult originData) {

        loadingDialog.dismiss();
        Logger.debug("" + originData.toString());
        if (originData.result) {

            // On success the password is recorded as 1, matching SetDrawPwdResultCallback.
            MyApplication.currentUser.payment_pwd = "1";
            String type = "";
            // The type comes from lastStatus: 1 gives type 1, 2 gives type 3, and any other value
            // leaves it empty.
            if (1 == MyApplication.lastStatus) {
                type = "1";
            } else if (2 == MyApplication.lastStatus) {
                type = "3";
            }

            // Uses the password given at construction, not one read back from the reply.
            activity.submitWithdrawRequest(activity.requestId, activity.money, password, type);
        } else {
            activity.clearPasswordDelayed();

            if (!MyApplication.isRetryableError(originData.code)) {
                ToastUtil.show(activity, "" + originData.message);
            }

        }

    }
}
