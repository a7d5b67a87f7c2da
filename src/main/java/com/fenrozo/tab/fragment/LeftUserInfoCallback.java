/*
 * Applies a fresh user profile to LeftFragment. On success it sets requesting, stores the user
 * globally and on the fragment, may show an honor dialog, syncs the name and photo to the chat
 * kit's profile manager, and rebinds the views. Failures toast the server message unless
 * isRetryableError accepts the code.
 */
package com.fenrozo.tab.fragment;

import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.entry.UserInfo;
import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.fenrozo.tab.util.HonorDialog;
import com.sdcl.util.Logger;
import com.sdcl.util.ToastUtil;

class LeftUserInfoCallback implements ResultCallback {
    final LeftFragment fragment;

    LeftUserInfoCallback(LeftFragment left) {
        this.fragment = left;
    }

    @Override
    public void onResult(HttpResult httpResult) {
        if (httpResult.result) {
            // Set for any successful reply, even one carrying no user data.
            this.fragment.requesting = true;
            UserInfo userInfo = (UserInfo) httpResult.data;
            if (userInfo != null) {
                MyApplication.currentUser = userInfo;
                this.fragment.userInfo = userInfo;
                Logger.verbose("" + String.valueOf(this.fragment.userInfo));
                // Show the honor dialog when the honor grade went up
                if (this.fragment.honorGrade > 0 && userInfo.honor_grade > this.fragment.honorGrade) {
                    // The dialog needs a live activity window, so it is skipped when the activity
                    // is null or finishing.
                    if (!(this.fragment.activity == null || this.fragment.activity.isFinishing())) {
                        this.fragment.serviceHelper = new HonorDialog(this.fragment.activity, userInfo.honor_grade);
                        this.fragment.serviceHelper.show();
                    }
                }
                // Profile sync errors are printed and ignored, so bindUser still runs.
                try {
                    com.easemob.easeui.EaseChatManager.getInstance().getUserProfileManager().updateNick(MyApplication.currentUser.real_name);
                    com.easemob.easeui.EaseChatManager.getInstance().getUserProfileManager().updateAvatar(MyApplication.currentUser.photo_url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                this.fragment.bindUser();
            }
        } else if (!MyApplication.isRetryableError(httpResult.code)) {
            ToastUtil.show(this.fragment.activity, "" + httpResult.message);
        }
    }
}
