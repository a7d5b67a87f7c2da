/*
 * Handles the reply to an account activation request. On success it stores the login account in
 * MyApplication.sessionKey, opens LoginActivity and closes the activation screen; on failure it
 * shows the server's message.
 */
package com.fenrozo.tab;

import android.content.Intent;

import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.sdcl.util.ToastUtil;

class ActivateCallback implements ResultCallback {

    final ActiveActivity activity;
    final String loginAccount;

    ActivateCallback(ActiveActivity activity, String loginAccount) {
        this.activity = activity;
        this.loginAccount = loginAccount;
    }

    @Override
    public void onResult(HttpResult result) {
        if (result.result) {
            MyApplication.sessionKey = loginAccount;
            activity.startActivity(new Intent(activity, LoginActivity.class));
            ToastUtil.show(activity, "激活成功");
            // Finishing after startActivity means LoginActivity takes the activation screen's
            // place on the back stack.
            activity.finish();
        } else {
            ToastUtil.show(activity, result.message);
        }
    }
}
