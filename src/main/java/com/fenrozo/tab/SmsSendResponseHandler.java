/*
 * Reports the SMS-code request on the registration screen. It shows a success toast, or otherwise
 * the server message as given, with no isRetryableError filtering.
 */
package com.fenrozo.tab;

import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.sdcl.util.ToastUtil;

/*
 * 匿名内部类 短信发送请求响应
 */
class SmsSendResponseHandler implements ResultCallback {
     final RegisteredActivity activity;
     SmsSendResponseHandler(RegisteredActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(HttpResult result) {
        if (result.result) {
            ToastUtil.show(activity, "短信发送成功!");

        } else {
            ToastUtil.show(activity, result.message);
        }
    }
}
