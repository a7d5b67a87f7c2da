/*
 * Counts failures of a server request in MyApplication.initCount. A success resets the count; each
 * failure shows the message and increments it.
 */
package com.fenrozo.tab;

import android.content.Context;

import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.sdcl.util.Logger;
import com.sdcl.util.ToastUtil;

final class RetryCallback implements ResultCallback {

    final Context context;

    RetryCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onResult(HttpResult httpResult) {
        if (httpResult.result) {
            Logger.log("" + httpResult.toString());
            // 清空失败次数
            MyApplication.initCount = 0;
        } else {
            ToastUtil.show(context, httpResult.message);
            // The check runs before the increment, so logout happens on the fourth failure since
            // the last reset (count 3) and on every failure after that.
            if (MyApplication.initCount >= 3) {
                // 多次失败后，退出登录
                MyApplication.logout2(context, false);
            }
            MyApplication.initCount++;
        }
    }
}
