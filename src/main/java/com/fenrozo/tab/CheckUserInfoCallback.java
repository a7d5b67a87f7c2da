/*
 * Handles the reply to a user-info request for UserInfoActivity: on success it reads the data as a
 * UserInfo, and on failure it shows the server message unless the code counts as retryable.
 */
package com.fenrozo.tab;

import com.fenrozo.tab.entry.UserInfo;
import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.sdcl.util.ToastUtil;

class CheckUserInfoCallback implements ResultCallback {
    final UserInfoActivity activity;

    CheckUserInfoCallback(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(HttpResult originData) {
        try {
            if (originData.result) {
                UserInfo userInfo = (UserInfo) originData.data;
                if (userInfo != null) {
                }

            } else {
                if (!MyApplication.isRetryableError(originData.code)) {
                    ToastUtil.show(activity.getApplicationContext(), "" + originData.message);
                }
            }



        } catch (Exception e) {
            // Any exception, such as a failed cast of data, is printed and swallowed.
            e.printStackTrace();
        }
    }
}
