/*
 * Finishes the welcome screen after the login reply. On success it stores the reply data, plus the
 * username as session key, in MyApplication and opens MainActivity; on failure it shows the
 * message and opens LoginActivity.
 */
package com.fenrozo.tab;

import android.content.Intent;

import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.sdcl.util.Logger;
import com.sdcl.util.ToastUtil;

class LoginResultCallback implements ResultCallback {
    final WelcomeActivity activity;
    final String username;

    LoginResultCallback(WelcomeActivity activity, String username) {
        this.activity = activity;
        this.username = username;
    }

    @Override
    public void onResult(HttpResult originData) {
        if (originData.result) {
            Logger.info("" + originData.toString());
            try {
                MyApplication.handOff = originData.data;
                // The username given at construction becomes MyApplication.sessionKey.
                MyApplication.sessionKey = username;
            } catch (Exception e) {
                e.printStackTrace();
            }
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        } else {
            ToastUtil.show(activity, originData.message);
            // Both branches finish WelcomeActivity, so pressing back does not return to it.
            activity.startActivity(new Intent(activity, LoginActivity.class));
            activity.finish();
        }
    }
}
