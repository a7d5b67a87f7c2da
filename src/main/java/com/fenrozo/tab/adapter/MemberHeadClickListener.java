/*
 * Opens UserInfoActivity for a group member tapped in MemberAdapter. It prefers the chat profile's
 * nickname and avatar, and falls back to the member's own fields when the profile is missing or
 * those values are empty. The extras also carry duty, mobile and member numbers, the chat id, the
 * adapter's group id and flags marking a group origin.
 */
package com.fenrozo.tab.adapter;

import android.content.Intent;
import android.view.View;

import com.easemob.easeui.domain.EaseUser;
import com.fenrozo.tab.UserInfoActivity;
import com.fenrozo.tab.entry.UserInfoForEase;

class MemberHeadClickListener implements View.OnClickListener {
final UserInfoForEase ease;
final MemberAdapter outerAdapter;
MemberHeadClickListener(MemberAdapter outerAdapter, UserInfoForEase ease){
	this.outerAdapter=outerAdapter;
	this.ease=ease;
}

@Override
public void onClick(View v) {
    Intent intent = new Intent(outerAdapter.context, UserInfoActivity.class);
    EaseUser easeUser = com.easemob.easeui.utils.UserUtils.getUser(ease.hx_id);
    // Any exception while filling the extras is only printed; the activity still starts with
    // whatever extras were already set.
    try {
        if (easeUser!=null) {
            String nicakName = easeUser.getNick();
            String avatar = easeUser.getAvatar();
            if (nicakName!=null && !nicakName.equals("")){
                intent.putExtra("name", ""+nicakName);
            }else {
                intent.putExtra("name", ""+ease.user_name);
            }
            if (avatar!=null && !avatar.equals("")){
                intent.putExtra("avatar", ""+avatar);
            }else {
                intent.putExtra("avatar", ""+ease.head_url);
            }

        }else {
            // Concatenating with an empty string puts the text null into the extra when a field is
            // null.
            intent.putExtra("name",""+ease.user_name);
            intent.putExtra("avatar",""+ease.head_url);
        }

        if (ease!=null){
            intent.putExtra("duty", ""+ease.duty);
            intent.putExtra("mobile_no",""+ease.mobile_no);
            intent.putExtra("member_no",ease.member);
        }
        intent.putExtra("hx_id",ease.hx_id);
        intent.putExtra("is_from_single",false);
        intent.putExtra("is_from_group",true);
        intent.putExtra("group_id", outerAdapter.groupId);
    } catch (Exception e1) {
        e1.printStackTrace();
    }
    outerAdapter.context.startActivity(intent);
}
}
