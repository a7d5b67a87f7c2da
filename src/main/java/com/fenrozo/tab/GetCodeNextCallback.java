/*
 * On a successful code check it stores the entered code as the application-wide session key and
 * opens SetDrawPwdActivity for a result with request code 100; otherwise it toasts the server's
 * message.
 */
package com.fenrozo.tab;

import android.content.Intent;

import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.sdcl.util.ToastUtil;

class GetCodeNextCallback implements ResultCallback {
    final GetCodeActivity activity;
    final String code;

    GetCodeNextCallback(GetCodeActivity activity, String code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onResult(HttpResult result) {
        if (result.result) {
            MyApplication.sessionKey = code;
            try {
                activity.startActivityForResult(new Intent(activity, SetDrawPwdActivity.class), 100);
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        ToastUtil.show(activity, result.message);
    }
}
