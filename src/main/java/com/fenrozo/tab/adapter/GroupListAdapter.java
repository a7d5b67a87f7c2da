/*
 * Binds a list of chat groups to list rows, each showing a grid of member head images and the
 * group name. The constructor and updateGroups supply the groups and a flat list of known users.
 * For each group it draws, getView finds which of those users belong to the group and passes their
 * head URLs to the grid view. Rows are recycled through a holder kept in the view tag.
 */
package com.fenrozo.tab.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.easemob.chat.EMGroup;
import com.fenrozo.tab.R;
import com.fenrozo.tab.entry.UserInfoForEase;
import com.fenrozo.tab.view.GridImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 群组列表适配器
 */
public class GroupListAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private List<EMGroup> groups;
	private List<UserInfoForEase> members;
	private List<Bitmap> bitmaps;

	public GroupListAdapter(Context context, List<EMGroup> groups,List<UserInfoForEase> members) {
		inflater = LayoutInflater.from(context);
		this.groups = groups;
		this.context = context;
		this.members=members;
	}
	
	public void setBitmaps(List<Bitmap> bitmaps){
		this.bitmaps=bitmaps;
	}
	
	/**
	 * 更新群和群人员
	 * @param groups
	 * @param members
	 */
	public void updateGroups(List<EMGroup> groups,List<UserInfoForEase> members){
		// Both lists are replaced by reference, and the list only redraws after the caller invokes
		// notifyDataSetChanged.
		this.groups=groups;
		this.members=members;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GroupViewHolder holder;
		// A new row is inflated and its child views are looked up once. A recycled row reuses the
		// holder stored in its tag, so findViewById runs only for new rows.
		if (convertView == null) {
			holder = new GroupViewHolder();
			convertView = inflater.inflate(R.layout.row_group, null);
			holder.headView=(GridImageView) convertView.findViewById(R.id.ai_group_item_user_head_iv);
			holder.nameText = (TextView) convertView.findViewById(R.id.ai_group_item_name_txt);
			holder.hintText = (TextView) convertView.findViewById(R.id.ai_group_item_hint_txt);
			holder.timeText = (TextView) convertView.findViewById(R.id.ai_group_item_time_txt);
			holder.tipNumText = (TextView) convertView.findViewById(R.id.ai_group_item_tip_num_tv);
			convertView.setTag(holder);
		} else {
			holder = (GroupViewHolder) convertView.getTag();
		}
		EMGroup group = groups.get(position);

		// The collected heads follow the order of the members list, not the order of the group's
		// own member ids.
		ArrayList<String> headUrl=new ArrayList<String>();
		List<String> memberIds=group.getMembers();

		// 收集群成员头像，最多9个
		if(members!=null){
			// Each known user is checked against the group's member ids. The inner break stops at
			// the first matching id, so one user adds one URL even if its id appears twice. Once
			// nine URLs are collected the outer loop ends. For example, a group with 15 known
			// members yields the first nine found.
			for(UserInfoForEase member:members){
				boolean find=false;
				for(String id:memberIds){
					if(member.hx_id.equals(id)){
						headUrl.add(member.head_url);
						find=true;
					}
					if(find)	break;
				}
				if(headUrl.size()>=9){
					break;
				}
			}
		}

		
		holder.headView.setImageData(headUrl);
		// Appending an empty string shows a null name as the text "null" instead of throwing.
		holder.nameText.setText(group.getName()+"");
		return convertView;
	}

	@Override
	public int getCount() {
		return groups == null ? 0 : groups.size();
	}

	@Override
	public Object getItem(int position) {
		return groups == null ? null : groups.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	class GroupViewHolder {
		GridImageView headView;
		// 群名
		TextView nameText;
		// 提示语
		TextView hintText;
		// 时间
		TextView timeText;
		// 未读数
		TextView tipNumText;
	}

	// 创建一个透明的动画
	public static AlphaAnimation createAlphaAnimation(float alpha) {
		// The start and end alpha are equal, so the view is held at that opacity. setFillAfter
		// keeps the value after the 10 ms run ends.
		AlphaAnimation animation = new AlphaAnimation(alpha, alpha);
		animation.setDuration(10);
		animation.setFillAfter(true);
		return animation;
	}
}
