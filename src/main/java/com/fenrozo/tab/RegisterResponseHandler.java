/*
 * Handles the registration reply. On success it stores the phone as MyApplication.sessionKey and
 * reads sms_token and access_token from the nested data. It then opens SetPwdActivity with both
 * tokens and finishes the registration screen. On failure it toasts the server message without
 * retryable filtering.
 */
package com.fenrozo.tab;

import android.content.Intent;

import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.sdcl.util.ToastUtil;

import org.json.JSONObject;

/*
 * 匿名内部类 注册请求响应
 */
class RegisterResponseHandler implements ResultCallback {
     final RegisteredActivity activity;
     final String phone;
     RegisterResponseHandler(RegisteredActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onResult(HttpResult result) {
        if (result.result) {

            // Set before parsing, so sessionKey holds the phone even if the tokens cannot be read.
            MyApplication.sessionKey = phone;

            try {
                JSONObject jsonObject = new JSONObject(result.data.toString());
                // data is read as text and parsed again to reach the tokens. getString throws when
                // a key is missing, and the catch then skips the navigation, the toast and finish.
                String data = jsonObject.getString("data");
                jsonObject = new JSONObject(data);
                String smsToken = jsonObject.getString("sms_token");
                String accessToken = jsonObject.getString("access_token");

                activity.startActivity(new Intent(activity, SetPwdActivity.class)
                        .putExtra("sms_token", smsToken)
                        .putExtra("access_token", accessToken));

                ToastUtil.show(activity, "注册成功");
                activity.finish();

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            ToastUtil.show(activity, result.message);
        }
    }
}
