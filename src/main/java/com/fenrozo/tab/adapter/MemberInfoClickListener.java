/*
 * Opens UserInfoActivity for a group member when the member's avatar is tapped. The intent carries
 * the name, avatar, duty, phone, member number, hx id, flags marking a group origin, and the
 * adapter's group id. Name and avatar come from the chat user lookup when it returns a user with
 * non-empty values, and otherwise from the member record.
 */
package com.fenrozo.tab.adapter;

import android.content.Intent;
import android.view.View;

import com.easemob.easeui.domain.EaseUser;
import com.easemob.easeui.utils.UserUtils;
import com.fenrozo.tab.UserInfoActivity;
import com.fenrozo.tab.entry.UserInfoForEase;

class MemberInfoClickListener implements View.OnClickListener{
	final GroupMemberAdapter adapter;
	final UserInfoForEase member;

	MemberInfoClickListener(GroupMemberAdapter adapter,UserInfoForEase member){
		this.adapter=adapter;
		this.member=member;
	}

	@Override
	public void onClick(View v) {
		Intent intent=new Intent(adapter.context,UserInfoActivity.class);
		EaseUser user=UserUtils.getUser(member.hx_id);
		
		try{
			if(user!=null){
				String username=user.getNick();
				String avatarurl=user.getAvatar();

				// For example, a user found with an empty nick sends member.user_name as the
				// "name" extra.
				if(username==null||username.equals("")){
					intent.putExtra("name", ""+member.user_name);
				}else{
					intent.putExtra("name", ""+username);
				}

				// The avatar follows the same rule as the name: a null or empty cached avatar
				// falls back to member.head_url.
				if(avatarurl==null||avatarurl.equals("")){
					intent.putExtra("avatar",""+member.head_url);
				}else{
					intent.putExtra("avatar",""+avatarurl);
				}

			}else{
				intent.putExtra("name", ""+member.user_name);
				intent.putExtra("avatar", ""+member.head_url);
			}
			
			if(member!=null){
				intent.putExtra("duty", ""+member.duty);
				intent.putExtra("mobile_no", ""+member.mobile_no);
				
				intent.putExtra("member_no", member.member);
			}
			
			intent.putExtra("hx_id", member.hx_id);
			intent.putExtra("is_from_single", false);
			intent.putExtra("is_from_group", true);
			intent.putExtra("group_id", adapter.groupId);
		}catch(Exception e){
			e.printStackTrace();
		}
		
		adapter.context.startActivity(intent);
	}
}
