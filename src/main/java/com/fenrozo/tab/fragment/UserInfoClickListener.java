/*
 * Opens the user info activity for the team's teacher. The intent is filled from the chat SDK user
 * and from a locally stored record, both looked up by the teacher's chat id.
 */
package com.fenrozo.tab.fragment;

import android.content.Intent;
import android.view.View;

import com.easemob.easeui.domain.EaseUser;
import com.easemob.easeui.utils.UserUtils;
import com.fenrozo.tab.UserInfoActivity;
import com.fenrozo.tab.data.LocationDao;
import com.fenrozo.tab.entry.UserInfoForEase;

class UserInfoClickListener implements View.OnClickListener {
    final TeamExFragment fragment;

    UserInfoClickListener(TeamExFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(),
                UserInfoActivity.class);
        // teamInfo.teacher is read before the try, so it must be set when the view is clicked.
        UserInfoForEase userInfo = new LocationDao(fragment.getActivity())
                .getUserInfo(fragment.teamInfo.teacher.hx_id);
        EaseUser user = UserUtils.getUser(fragment.teamInfo.teacher.hx_id);
        try {
            // For name and for avatar, a non-empty value from the chat user wins; otherwise the
            // local record's user_name or head_url is used, and with neither nothing is added.
            if (user != null) {
                String nickName = user.getDisplayName(false);
                String avatar = user.getAvatar();
                if (nickName == null || nickName.equals("")) {
                    if (userInfo != null) intent.putExtra("name", "" + userInfo.user_name);
                } else {
                    intent.putExtra("name", "" + nickName);
                }
                if (avatar == null || avatar.equals("")) {
                    if (userInfo != null) intent.putExtra("avatar", "" + userInfo.head_url);
                } else {
                    intent.putExtra("avatar", "" + avatar);
                }
            } else if (userInfo != null) {
                intent.putExtra("name", "" + userInfo.user_name);
                intent.putExtra("avatar", "" + userInfo.head_url);
            }

            // duty, mobile_no and member_no come only from the local record, so they are absent
            // when no record is found.
            if (userInfo != null) {
                intent.putExtra("duty", "" + userInfo.duty);
                intent.putExtra("mobile_no", "" + userInfo.mobile_no);
                intent.putExtra("member_no", userInfo.member);
            }
            intent.putExtra("hx_id", fragment.teamInfo.teacher.hx_id);
            intent.putExtra("is_from_group", true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        fragment.startActivity(intent);
    }
}
