/*
 * Handles the verification step of password recovery. On success it opens SetPwdActivity with the
 * returned token, the phone number and a recovery flag, then closes this screen; on failure it
 * shows the server's message.
 */
package com.fenrozo.tab;

import android.app.Activity;
import android.content.Intent;

import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.sdcl.util.ToastUtil;

public class FindPwdNextCallback implements ResultCallback {
    final Activity activity;
    final String phone;

    public FindPwdNextCallback(Activity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onResult(HttpResult result) {
        if (result.result) {
            activity.startActivity(new Intent(activity, SetPwdActivity.class).putExtra("sms_token", result.data.toString()).putExtra("phone", phone).putExtra("isfind", true));
            // Finishing removes this screen from the back stack, so going back does not return to
            // it.
            activity.finish();
            return;
        }
        ToastUtil.show(activity, result.message);
    }
}
