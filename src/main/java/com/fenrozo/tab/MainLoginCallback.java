/*
 * Handles the app server's login reply for MainActivity. On success it stores the returned chat
 * account in MyApplication, broadcasts "getUserInfo" and starts the chat login; otherwise it shows
 * the server message.
 */
package com.fenrozo.tab;

import android.content.Intent;

import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.fenrozo.tab.entry.HxAccountInfo;
import com.sdcl.util.ToastUtil;

class MainLoginCallback implements ResultCallback {

    final MainActivity activity;

    MainLoginCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(HttpResult result) {
        if (result.result) {
            HxAccountInfo hxAccountInfo = (HxAccountInfo) result.data;
            // A successful reply with no account data stops here, so neither the broadcast nor the
            // chat login happens.
            if (hxAccountInfo == null) return;
            MyApplication.hxAccountInfo = hxAccountInfo;
            activity.sendBroadcast(new Intent("getUserInfo"));
            // 登录环信
            activity.loginToHx();
        } else {
            ToastUtil.show(activity, "" + result.message);
        }
    }
}
