/*
 * Handles the login response: it always dismisses the loading dialog first; on success it stores
 * the response data and the given hxId in MyApplication, opens MainActivity and finishes the login
 * screen, otherwise it toasts the server message.
 */
package com.fenrozo.tab;

import android.content.Intent;

import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.fenrozo.tab.util.LoadingDialog;
import com.sdcl.util.Logger;
import com.sdcl.util.ToastUtil;

class LoginCallback implements ResultCallback {
    final LoginActivity activity;
    final LoadingDialog dialog;
    final String hxId;

    LoginCallback(LoginActivity activity, LoadingDialog dialog, String hxId) {
        this.activity = activity;
        this.dialog = dialog;
        this.hxId = hxId;
    }

    @Override
    public void onResult(HttpResult result) {
        dialog.dismiss();
        if (result.result) {
            Logger.log("" + result.toString());
            try {
                MyApplication.handOff = result.data;
                MyApplication.sessionKey = hxId;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached even if storing the session values threw, since that block catches and only
            // logs.
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        } else
            ToastUtil.show(activity, result.message);
    }
}
