/*
 * Opens UserInfoActivity for a tapped member of the group manager list. Name and avatar fall back
 * field by field, each chosen independently. Duty, mobile number and member number come only from
 * the local record. The hx_id, the group flags and the activity's groupId are added last.
 */
package com.fenrozo.tab;

import android.content.Intent;
import android.view.View;

import com.easemob.easeui.domain.EaseUser;
import com.easemob.easeui.utils.UserUtils;
import com.fenrozo.tab.data.LocationDao;
import com.fenrozo.tab.entry.UserInfoForEase;

/*
 * 匿名内部类 群成员点击监听
 */
class GroupMemberClickListener implements View.OnClickListener {
     /**
      * Opens UserInfoActivity for the tapped member. Name and avatar come from UserUtils
      * first, then from the local LocationDao record.
      */
     final NewGroupManagerActivity.MemberAdapter holder;
     final UserInfoForEase member;
     GroupMemberClickListener(NewGroupManagerActivity.MemberAdapter holder, UserInfoForEase member) {
        this.holder = holder;
        this.member = member;
    }

    @Override
    public void onClick(View v2) {
        Intent intent = new Intent(holder.activity, UserInfoActivity.class);
        LocationDao locationDao = new LocationDao(holder.activity);
        // This is null when the member has no local record, and every read of it below is guarded.
        UserInfoForEase infoForEase = locationDao.getUserInfo(member.hx_id);

        EaseUser easeUser = UserUtils.getUser(member.hx_id);

        try {
            if (easeUser != null) {
                String name = easeUser.getNick();
                String avatar = easeUser.getAvatar();

                // A null or empty nickname falls back to the stored user_name. For example, nick
                // "" with stored user_name "abc" sends name "abc". If there is no stored record,
                // no name extra is added.
                if (name != null && !name.equals(""))
                    intent.putExtra("name", "" + name);
                else if (infoForEase != null)
                    intent.putExtra("name", "" + infoForEase.user_name);

                // The avatar gets the same fallback, checked separately from the name, so the name
                // can come from UserUtils and the avatar from the local record.
                if (avatar != null && !avatar.equals(""))
                    intent.putExtra("avatar", "" + avatar);
                else if (infoForEase != null)
                    intent.putExtra("avatar", "" + infoForEase.head_url);

            } else if (infoForEase != null) {
                intent.putExtra("name", "" + infoForEase.user_name);
                intent.putExtra("avatar", "" + infoForEase.head_url);
            }

            if (infoForEase != null) {
                intent.putExtra("duty", "" + infoForEase.duty);
                intent.putExtra("mobile_no", "" + infoForEase.mobile_no);
                // member is put without string concatenation, unlike the other fields, so the
                // extra keeps its own type.
                intent.putExtra("member_no", infoForEase.member);
            }

            intent.putExtra("hx_id", member.hx_id);
            // Marks this launch as coming from a group (is_from_group true, is_from_single false)
            // and passes group_id.
            intent.putExtra("is_from_single", false);
            intent.putExtra("is_from_group", true);
            intent.putExtra("group_id", holder.activity.groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This runs outside the try, so the screen still opens with whatever extras were added
        // before any exception.
        holder.activity.startActivity(intent);
    }
}
