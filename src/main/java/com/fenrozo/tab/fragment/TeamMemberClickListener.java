/*
 * Opens UserInfoActivity for a tapped team member. Name and avatar come from the chat user cache
 * first. They fall back to the LocationDao record when the cached value is null or empty. Duty,
 * phone and member number come only from the local record. hx_id and is_from_group are added last,
 * whichever source supplied the rest.
 */
package com.fenrozo.tab.fragment;

import android.content.Intent;

import com.easemob.easeui.domain.EaseUser;
import com.fenrozo.tab.UserInfoActivity;
import com.fenrozo.tab.adapter.TeamExAdapter;
import com.fenrozo.tab.data.LocationDao;
import com.fenrozo.tab.entry.TeamChildInfoEx;
import com.fenrozo.tab.entry.UserInfoForEase;

class TeamMemberClickListener implements TeamExAdapter.ChildClickListener {
    final TeamExFragment teamFragment;
    TeamMemberClickListener(TeamExFragment teamFragment){
        this.teamFragment=teamFragment;
    }

    @Override
    public void onChildClick(TeamChildInfoEx info) {
        Intent intent = new Intent(teamFragment.getActivity(), UserInfoActivity.class);
        LocationDao locationDao=new LocationDao(teamFragment.getActivity());
        // Both lookups use the member's hx_id. Either may return null, and every combination is
        // handled below.
        UserInfoForEase localInfo  = locationDao.getUserInfo(info.hx_id);
        EaseUser easeUser=com.easemob.easeui.utils.UserUtils.getUser(info.hx_id);
        try{
            if(easeUser!=null){
                String nickname=easeUser.getDisplayName(false);
                String header_url=easeUser.getAvatar();
                if(nickname==null || nickname.equals("")) {
                    // Prefixing "" turns a null field into the text "null" instead of passing a
                    // null extra.
                    if(localInfo!=null) intent.putExtra("name",""+localInfo.user_name);
                }
                else
                    intent.putExtra("name",""+nickname);
                if(header_url==null || header_url.equals("")) {
                    if(localInfo!=null) intent.putExtra("avatar",""+localInfo.head_url);
                }
                else
                    intent.putExtra("avatar",""+header_url);
            }else{
                // With no local record, name and avatar are left unset. The later extras,
                // hx_id included, are still set.
                if(localInfo!=null){
                    intent.putExtra("name",""+localInfo.user_name);
                    intent.putExtra("avatar",""+localInfo.head_url);
                }
            }
            if(localInfo!=null){
                intent.putExtra("duty",""+localInfo.duty);
                intent.putExtra("mobile_no",""+localInfo.mobile_no);
                intent.putExtra("member_no",localInfo.member);
            }
            intent.putExtra("hx_id", info.hx_id);
            intent.putExtra("is_from_group",true);
        }catch(Exception e){
            e.printStackTrace();
        }
        // Outside the try, so the activity still opens with whatever extras were set if a lookup
        // step throws.
        teamFragment.startActivity(intent);
    }
}
