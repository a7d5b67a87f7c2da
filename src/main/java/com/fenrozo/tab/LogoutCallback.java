/*
 * Logs the logout request's result through Logger and takes no other action, whether the request
 * succeeded or failed.
 */
package com.fenrozo.tab;

import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.sdcl.util.Logger;

final class LogoutCallback implements ResultCallback {
    @Override
    public void onResult(HttpResult httpResult) {
        Logger.log("退出登录：" + httpResult.toString());
    }
}
