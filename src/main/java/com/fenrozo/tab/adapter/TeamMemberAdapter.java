/*
 * Shows team members as selectable rows with an avatar, a display name and a duty, and records
 * each row's checkbox state in checkedStates by position. getView binds a TeamMemberCheckListener
 * for the row's position, which writes changes back into the array. It then sets the box from the
 * array, so the selection survives view recycling. addMembers grows the array to match the list.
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
import com.fenrozo.tab.entry.TeamChildInfoEx;

import java.util.ArrayList;

/**
 * 团队成员列表适配器
 */
public class TeamMemberAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private ArrayList<TeamChildInfoEx> members;
	private Context context;
	private String groupId;
	
	/**
	 * checkedStates[i] holds the check state of row i. Its length is taken from the
	 * constructor's list and grows in addMembers. It is public, so callers read the selection directly.
	 */
	public boolean[] checkedStates;

	public TeamMemberAdapter(Context context, ArrayList<TeamChildInfoEx> members,String groupId) {
		this.members = members;
		inflater = LayoutInflater.from(context);
		// The array starts with one flag per initial member, and all flags are false.
		checkedStates=new boolean[members.size()];
		this.context=context;
		this.groupId=groupId;
	}
	
	public void addMembers(ArrayList<TeamChildInfoEx> members){
		this.members.addAll(members);
		// Arrays.copyOf keeps the existing flags and pads new slots with false. For example, 10
		// flags and 5 added members give 15 flags, with the last five unchecked.
		checkedStates=java.util.Arrays.copyOf(checkedStates, this.members.size());
	}
	
	public void clear(){
		// checkedStates keeps its length and values here, so the flags stay tied to their indexes
		// until addMembers resizes the array.
		this.members.clear();
	}

	@Override
	public int getCount() {
		if(members==null||members.size()==0)	return 0;
		return members.size();
	}

	@Override
	public Object getItem(int position) {
		if(members==null||members.size()==0)	return null;
		return members.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TeamMemberViewHolder holder;
		if (convertView == null) {
			holder = new TeamMemberViewHolder();
			convertView = inflater.inflate(R.layout.ai_member_item, null);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);
			holder.avatarView = (ImageView) convertView.findViewById(R.id.ai_group_user_head_iv);
			holder.nameText = (TextView) convertView.findViewById(R.id.name);
			holder.dutyText = (TextView) convertView.findViewById(R.id.duty);
			convertView.setTag(holder);
		} else {
			holder = (TeamMemberViewHolder) convertView.getTag();
		}
		TeamChildInfoEx member = members.get(position);
		// The listener holds this row's holder, so the animation targets the avatar view the row
		// currently uses.
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(member.head_img_url, holder.avatarView, MyApplication.roundedHeadOptions, new TeamAvatarListener(this,holder));
		          
        String name = com.easemob.easeui.remark.RemarkManager.getInstance().getRemarkName(member.hx_id);
		
        // An empty remark name falls back to the member's getName().
        if(name.equals("")){
        	name=member.getName();
        }
		
		holder.nameText.setText(name+"");
		holder.dutyText.setText(member.getDuty()+"");
		
		if(holder.checkBox!=null){
			// The new listener must be set before setChecked. A recycled box still carries the
			// listener for its previous position, and setChecked would fire that listener and
			// write this row's state into the other row's slot.
			holder.checkBox.setOnCheckedChangeListener(new TeamMemberCheckListener(this,position));
			holder.checkBox.setChecked(checkedStates[position]);
		}
	
		return convertView;
	}

	class TeamMemberViewHolder {
		// 选择框
		CheckBox checkBox;
		// 头像
		ImageView avatarView;
		// 姓名
		TextView nameText;
		// 职务
		TextView dutyText;
	}

	/**
	 * 创建一个透明的动画
	 */
	public static AlphaAnimation createAlphaAnimation(float alpha) {
		AlphaAnimation animation = new AlphaAnimation(alpha, alpha);
		animation.setDuration(10);
		animation.setFillAfter(true);
		return animation;
	}
	
}
