/*
 * Handles the reply to setting a withdrawal password. On success it confirms, records the password
 * as set, and then either opens SecondLevelActivity or returns result 101, depending on
 * MyApplication.lastStatus. On failure it clears the entry and may show the message.
 */
package com.fenrozo.tab;

import android.content.Intent;

import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.fenrozo.tab.util.LoadingDialog;
import com.sdcl.util.Logger;
import com.sdcl.util.ToastUtil;

class SetDrawPwdResultCallback implements ResultCallback {
    final SetDrawPwdActivity activity;
    final LoadingDialog loadingDialog;

    SetDrawPwdResultCallback(SetDrawPwdActivity activity, LoadingDialog loadingDialog) {
        this.activity = activity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onResult(HttpResult originData) {
        loadingDialog.dismiss();
        Logger.debug("" + originData.toString());
        if (originData.result) {

            ToastUtil.show(activity, "设置提现密码成功");

            MyApplication.currentUser.payment_pwd = "1";

            // A lastStatus of 1 opens SecondLevelActivity with fragment type 4, and 2 opens it
            // with type 28. Both use request code 100, so the result comes back to this activity.
            // Any other value ends the flow here.
            if (MyApplication.lastStatus == 1) {
                activity.startActivityForResult(new Intent(activity, SecondLevelActivity.class)
                        .putExtra("com.fenrozo.fragment.type", 4), 100);
            } else if (2 == MyApplication.lastStatus) {
                activity.startActivityForResult(new Intent(activity, SecondLevelActivity.class)
                        .putExtra("com.fenrozo.fragment.type", 28), 100);
            } else {
                activity.setResult(101);
                activity.finish();
            }

        } else {
            // clearPasswordDelayed is called before any toast, and it runs on every failure,
            // retryable or not.
            activity.clearPasswordDelayed();

            if (!MyApplication.isRetryableError(originData.code)) {
                ToastUtil.show(activity, "" + originData.message);
            }

        }
    }
}
