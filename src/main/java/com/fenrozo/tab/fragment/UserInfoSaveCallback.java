/*
 * Runs after a profile field update, whatever its result. It may broadcast that the profile info
 * changed, then reloads the profile.
 */
package com.fenrozo.tab.fragment;

import android.content.Intent;

import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.sdcl.util.Logger;

class UserInfoSaveCallback implements ResultCallback {
    final UserHomeFragment fragment;

    UserInfoSaveCallback(UserHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(HttpResult result) {
        Logger.debug("" + result.toString());
        // The broadcast is sent only when hasIncompleteInfo finds currentUser complete, and its
        // finish flag is set to false.
        if (!fragment.hasIncompleteInfo(MyApplication.currentUser)) {
            Intent intent = new Intent("com.fenrozo.action.search");
            intent.putExtra("com.fenrozo.search.type",
                    "com.fenrozo.action.type.userInfo")
                    .putExtra("com.fenrozo.action.search.userInfoisFinish",
                            false);
            fragment.activity.sendBroadcast(intent);
        }
        // Called whether or not the save succeeded.
        fragment.loadUserInfo();
    }
}
