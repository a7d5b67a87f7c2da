/*
 * Handles the current user's profile response on the main screen: a non-null user becomes
 * MyApplication.currentUser, is copied into a UserInfoForEase saved through LocationDao when a
 * chat account is known, and has its name and photo pushed to the chat profile manager. Failures
 * toast unless the error code is retryable.
 */
package com.fenrozo.tab;

import com.fenrozo.tab.data.LocationDao;
import com.fenrozo.tab.entry.UserInfo;
import com.fenrozo.tab.entry.UserInfoForEase;
import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.sdcl.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

class UserInfoCallback implements ResultCallback {
    final MainActivity activity;

    UserInfoCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(HttpResult result) {
        if (result.result) {
            UserInfo user = (UserInfo) result.data;
            if (user != null) {
                MyApplication.currentUser = user;
                // The saved record needs the chat account's hx_id, so nothing is saved while
                // hxAccountInfo is null.
                if (MyApplication.hxAccountInfo != null) {
                    LocationDao dao=new LocationDao(activity);
                    List<UserInfoForEase> userInfoForEaseList=new ArrayList<>();
                    UserInfoForEase userInfoForEase=new UserInfoForEase();
                    userInfoForEase.hx_id=MyApplication.hxAccountInfo.hx_id;
                    // Field names differ between the two types: honor goes to duty, photo_url to
                    // head_url and real_name to user_name.
                    userInfoForEase.duty=user.honor;
                    userInfoForEase.head_url=user.photo_url;
                    userInfoForEase.member=user.member;
                    userInfoForEase.mobile_no=user.mobile_no;
                    userInfoForEase.user_name=user.real_name;
                    userInfoForEaseList.add(userInfoForEase);
                    dao.saveUserInfoList(userInfoForEaseList);
                }
                // Failures here are only logged, so currentUser is already set even if the profile
                // update throws.
                try {
                    com.easemob.easeui.EaseChatManager.getInstance().getUserProfileManager().updateNick(user.real_name);
                    com.easemob.easeui.EaseChatManager.getInstance().getUserProfileManager().updateAvatar(user.photo_url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            if (!MyApplication.isRetryableError(result.code))
                ToastUtil.show(activity, result.message + "");
        }
    }
}
