/*
 * Handles the password-recovery reply for SetPwdActivity. On success it stores the reply data in
 * MyApplication.handOff, opens MainActivity and finishes; on failure it shows the message.
 */
package com.fenrozo.tab;

import android.content.Intent;

import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.fenrozo.tab.util.LoadingDialog;
import com.sdcl.util.ToastUtil;

class FindPwdCallback implements ResultCallback {
    final SetPwdActivity activity;
    final LoadingDialog loadingDialog;

    FindPwdCallback(SetPwdActivity activity, LoadingDialog loadingDialog) {
        this.activity = activity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onResult(HttpResult originData) {
        // Dismissed before branching so the dialog closes on both outcomes.
        loadingDialog.dismiss();
        if (originData.result) {
            MyApplication.handOff = originData.data;
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
            ToastUtil.show(activity, "找回密码成功");
        } else {

            // Every failure message is shown here, with no retryable-error filter.
            ToastUtil.show(activity, originData.message);


        }

    }
}
