/*
 * Shows the members of one group as rows with a rounded avatar loaded by the image loader, a
 * display name and a duty line. getView prefers the remark name over user_name and hides the
 * checkbox. When a group id is set, it attaches MemberInfoClickListener to the avatar, so tapping
 * it opens the member's profile. MemberAvatarListener applies the animation from
 * createAlphaAnimation once an avatar finishes loading.
 */
package com.fenrozo.tab.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.R;
import com.fenrozo.tab.entry.UserInfoForEase;

import java.util.List;

/**
 * 成员列表适配器
 */
public class GroupMemberAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<UserInfoForEase> members;
	/**
	 * These two fields are package-visible so that MemberInfoClickListener can start an activity
	 * from this context and pass the group id along.
	 */
	Context context;
	String groupId;

	public GroupMemberAdapter(Context context, List<UserInfoForEase> members,String groupId) {
		this.inflater = LayoutInflater.from(context);
		this.members = members;
		this.context=context;
		this.groupId=groupId;
	}

	/**
	 * The list is replaced by reference, and rows refresh only after notifyDataSetChanged is
	 * called.
	 */
	public void setMembers(List<UserInfoForEase> members) {
		this.members = members;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MemberViewHolder holder;
		if (convertView == null) {
			holder = new MemberViewHolder();
			convertView = inflater.inflate(R.layout.ai_member_item, null);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);
			holder.avatarView = (ImageView) convertView.findViewById(R.id.ai_group_user_head_iv);
			holder.nameText = (TextView) convertView.findViewById(R.id.name);
			holder.dutyText = (TextView) convertView.findViewById(R.id.duty);
			convertView.setTag(holder);
		} else {
			holder = (MemberViewHolder) convertView.getTag();
		}
		final UserInfoForEase member = members.get(position);

		// The listener holds this row's holder, so the animation lands on the avatar view the row
		// is using when loading completes.
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(member.head_url, holder.avatarView, MyApplication.roundedHeadOptions, new MemberAvatarListener(this,holder));

		// The ai_member_item layout, also used by TeamMemberAdapter, contains a checkbox. Here it
		// is hidden on every bind.
		holder.checkBox.setVisibility(View.GONE);
		
        String name = com.easemob.easeui.remark.RemarkManager.getInstance().getRemarkName(member.hx_id);
		
        // An empty remark name falls back to the member's user_name.
        if(name.equals("")){
        	name=member.user_name;
        }

		holder.nameText.setText(name+"");
		holder.dutyText.setText(member.duty+"");
		
		// Without a group id no click listener is attached here.
		if(holder.avatarView!=null&&groupId!=null){
			holder.avatarView.setOnClickListener(new MemberInfoClickListener(this,member));
		}

		return convertView;
	}

	@Override
	public int getCount() {
		return (members.size()>0)?members.size():0;
	}

	@Override
	public Object getItem(int position) {
		return members == null ? null : members.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	class MemberViewHolder {
		// 选择框
		CheckBox checkBox;
		// 头像
		ImageView avatarView;
		// 姓名
		TextView nameText;
		// 职务
		TextView dutyText;
	}

	// 创建一个透明的动画
	public static AlphaAnimation createAlphaAnimation(float alpha) {
		AlphaAnimation animation = new AlphaAnimation(alpha, alpha);
		animation.setDuration(10);
		animation.setFillAfter(true);
		return animation;
	}
}
