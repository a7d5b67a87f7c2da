/*
 * Handles the reply to setting a password. On success it stores the data in MyApplication.handOff,
 * opens MainActivity and finishes; on failure it shows the message unless the code is retryable.
 */
package com.fenrozo.tab;

import android.content.Intent;

import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.fenrozo.tab.util.LoadingDialog;
import com.sdcl.util.ToastUtil;

class SetPwdCallback implements ResultCallback {
    final SetPwdActivity activity;
    final LoadingDialog loadingDialog;

    SetPwdCallback(SetPwdActivity activity, LoadingDialog loadingDialog) {
        this.activity = activity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onResult(HttpResult originData) {
        // Dismissed first so the dialog closes whatever the outcome.
        loadingDialog.dismiss();
        if (originData.result) {
            MyApplication.handOff = originData.data;
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
            // The toast still uses the activity after finish is requested, since finish does not
            // destroy the activity at once.
            ToastUtil.show(activity, "设置成功");


        } else {
            if (!MyApplication.isRetryableError(originData.code)) {
                ToastUtil.show(activity, "" + originData.message);
            }
        }

    }
}
