/*
 * Fills the user info fragment from a profile request without storing the profile in
 * MyApplication.currentUser.
 */
package com.fenrozo.tab.fragment;

import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.entry.UserInfo;
import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.sdcl.util.Logger;
import com.sdcl.util.ToastUtil;

class UserInfoResultCallback implements ResultCallback {
    final UserInfoFragment fragment;

    UserInfoResultCallback(UserInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(HttpResult result) {
        // The whole handler sits inside a try, so a bad cast or an error inside fillUserInfo is
        // only logged.
        try {
            if (result.result) {
                UserInfo userInfo = (UserInfo) result.data;
                if (userInfo != null) {
                    Logger.info("" + userInfo.toString());
                    fragment.fillUserInfo(userInfo);
                }
            } else {
                // Error codes that isRetryableError accepts get no toast.
                if (!MyApplication.isRetryableError(result.code)) {
                    ToastUtil.show(fragment.activity, "" + result.message);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
