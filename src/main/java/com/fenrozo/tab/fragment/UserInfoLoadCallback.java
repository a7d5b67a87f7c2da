/*
 * Loads the signed-in user's profile. A successful, non-null result becomes
 * MyApplication.currentUser, fills the home fragment and pushes the name and photo to the chat
 * profile.
 */
package com.fenrozo.tab.fragment;

import com.easemob.easeui.EaseChatManager;
import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.entry.UserInfo;
import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.sdcl.util.Logger;
import com.sdcl.util.ToastUtil;

class UserInfoLoadCallback implements ResultCallback {
    final UserHomeFragment fragment;

    UserInfoLoadCallback(UserHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(HttpResult result) {
        if (result.result) {
            UserInfo userInfo = (UserInfo) result.data;
            if (userInfo != null) {
                // currentUser is stored before fillUserInfo, and UserInfoSaveCallback later checks
                // this shared value.
                MyApplication.currentUser = userInfo;
                Logger.info("" + userInfo.toString());
                fragment.fillUserInfo(MyApplication.currentUser);
                // The chat profile updates have their own try, so a failure there is only logged
                // and leaves the screen already filled.
                try {
                    EaseChatManager.getInstance().getUserProfileManager()
                            .updateNick(MyApplication.currentUser.real_name);
                    EaseChatManager.getInstance().getUserProfileManager()
                            .updateAvatar(MyApplication.currentUser.photo_url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // On failure, retryable error codes are not toasted; a success with null data does
            // nothing.
            if (!MyApplication.isRetryableError(result.code)) {
                ToastUtil.show(fragment.activity, "" + result.message);
            }
        }
    }
}
