/*
 * Default reply callback for SecondLevelActivity requests. It logs every result and toasts the
 * server message only on failure, and only when isRetryableError rejects the code. Successful
 * replies get no further handling.
 */
package com.fenrozo.tab;

import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.sdcl.util.Logger;
import com.sdcl.util.ToastUtil;

/*
 * 匿名内部类 默认错误提示处理
 */
class ErrorToastHandler implements ResultCallback {
     final SecondLevelActivity activity;
     ErrorToastHandler(SecondLevelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(HttpResult result) {
        Logger.log("" + result.toString());

        if (!result.result) {
            if(!MyApplication.isRetryableError(result.code)){
                ToastUtil.show(activity.getApplicationContext(), ""+result.message);
            }
        }
    }
}
