/*
 * Takes a user-info reply for UserInfoActivity and saves the first returned user both as an
 * EaseUser contact and through LocationDao. It then copies that user's id, address and mobile
 * number to the activity and refreshes the address display. A failure shows the server message
 * unless the code is retryable.
 */
package com.fenrozo.tab;

import com.easemob.easeui.EaseChatManager;
import com.easemob.easeui.domain.EaseUser;
import com.fenrozo.tab.data.LocationDao;
import com.fenrozo.tab.entry.UserInfoForEase;
import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.sdcl.util.Logger;
import com.sdcl.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

class UserInfoLoadCallback implements ResultCallback {
    final UserInfoActivity activity;

    UserInfoLoadCallback(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(HttpResult originData) {
        if (originData.result) {
            // data must already be an ArrayList here, and this cast sits outside the try block.
            ArrayList<UserInfoForEase> items = (ArrayList<UserInfoForEase>) originData.data;
            if (items != null) {
                Logger.verbose("" + items.toString());

                try {
                    // only the first entry is used
                    for (UserInfoForEase easeUser : items) {
                        // hx_id becomes the contact's key, nick and avatar come from user_name and
                        // head_url, and the remark is reset to empty.
                        EaseUser easeNewUser = new EaseUser(easeUser.hx_id);

                        easeNewUser.setNick(easeUser.user_name);
                        easeNewUser.setAvatar(easeUser.head_url);
                        easeNewUser.setRemark("");
                        EaseChatManager.getInstance().saveContact(easeNewUser);

                        // The DAO takes a list, so the single user is wrapped in a one-element
                        // list.
                        LocationDao dao = new LocationDao(activity);
                        List<UserInfoForEase> userDbList = new ArrayList<UserInfoForEase>();
                        userDbList.add(easeUser);
                        dao.saveUserInfoList(userDbList);

                        activity.userId = easeUser.user_id;
                        activity.address = easeUser.address;
                        // A null or empty mobile_no leaves the activity's previous mobileNo in
                        // place.
                        if (easeUser.mobile_no != null && !easeUser.mobile_no.equals("")) {
                            activity.mobileNo = easeUser.mobile_no;
                        }
                        break;
                    }
                    // Runs even when the list is empty, but an exception earlier in the try skips
                    // it.
                    activity.updateAddressDisplay();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            if (!MyApplication.isRetryableError(originData.code)) {
                ToastUtil.show(activity, "" + originData.message);
            }

        }

    }
}
