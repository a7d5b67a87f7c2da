/*
 * Lists team members with name, duty, a number, call and message buttons and a straight marker.
 * Taps become a call, a message or a dialog in TeamFragment through TeamPhoneClickListener,
 * TeamSmsClickListener and TeamStraightClickListener. updateRemoveState changes one member's
 * is_remove flag and refreshes the list, while addChildren and clearChildren do not refresh.
 */
package com.fenrozo.tab.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenrozo.tab.R;
import com.fenrozo.tab.entry.TeamChildInfo;
import com.fenrozo.tab.fragment.TeamFragment;
import com.fenrozo.tab.util.StringUtils;

import java.util.ArrayList;

public class TeamAdapter extends BaseAdapter {
	TeamFragment fragment;
	Context context;
	private ArrayList<TeamChildInfo> children;
	/**
	 * Always the same object as this; updateRemoveState notifies through it.
	 */
	private TeamAdapter self;
	public TeamAdapter(Context context, TeamFragment fragment) {
		this.context = context;
		children = new ArrayList<TeamChildInfo>();
		self = this;
		this.fragment = fragment;
	}
	public void updateRemoveState(int position,int is_remove){
		// Positions past the end are ignored and no refresh happens.
		if (children.size() > position){
			children.get(position).is_remove = is_remove;
			self.notifyDataSetChanged();
		}
		
	}

	public void addChildren(ArrayList<TeamChildInfo> children) {
		this.children.addAll(children);
	}

	public void clearChildren() {
		this.children.clear();
	}

	@Override
	public int getCount() {
		return children.size();
	}

	@Override
	public Object getItem(int position) {
		return children.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		TeamViewHolder holder;

		if (convertView == null) {
			holder = new TeamViewHolder();

			convertView = LayoutInflater.from(context).inflate(
					R.layout.ai_team_item, null);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.ai_team_item_name_txt);
			holder.dutyText = (TextView) convertView
					.findViewById(R.id.ai_team_item_duty_txt);
			holder.numText = (TextView) convertView
					.findViewById(R.id.ai_team_item_num_txt);
			holder.phoneText = (TextView) convertView
					.findViewById(R.id.ai_team_item_phone_txt);
			holder.msgText = (TextView) convertView
					.findViewById(R.id.ai_team_item_msg_txt);
			holder.straightText = (TextView) convertView
					.findViewById(R.id.ai_team_item_straight_txt);
			holder.straightLayout = (FrameLayout)convertView
					.findViewById(R.id.at_team_frag_linear);
			
			convertView.setTag(holder);
		} else {

			holder = (TeamViewHolder) convertView.getTag();

		}
		TeamChildInfo info = children.get(position);
		// A straight value of 1 selects the frame and shows the marker; any other value deselects
		// the frame and hides the marker, so a recycled row drops an old marker.
		if (info.straight==1){
			holder.straightLayout.setSelected(true);
			holder.straightText.setVisibility(View.VISIBLE);
			
		}else{
			holder.straightLayout.setSelected(false);
			holder.straightText.setVisibility(View.GONE);
			
		}
		// An is_remove value of 1 only marks the marker as selected; straight alone governs
		// whether the marker is visible.
		if (info.is_remove==1){
			holder.straightText.setSelected(true);
		}else{
			holder.straightText.setSelected(false);

		}

		holder.nameText.setText("" + StringUtils.orEmpty(info.name));
		holder.dutyText.setText("" + StringUtils.orEmpty(info.duty));
		holder.numText.setText("" + StringUtils.formatNumber(info.num + "", true));

		// New listeners are built on every bind and capture this row's member and position, so a
		// recycled row never acts on the member it showed before.
		holder.phoneText.setOnClickListener(new TeamPhoneClickListener(this, info));
		holder.msgText.setOnClickListener(new TeamSmsClickListener(this, info));
		holder.straightText.setOnClickListener(new TeamStraightClickListener(this, position, info));

		return convertView;

	}

	/**
	 * Caches the row's seven views so findViewById runs only when a row is first inflated.
	 */
	class TeamViewHolder {
		TextView nameText;
		TextView dutyText;
		TextView numText;
		TextView phoneText;
		TextView msgText;
		TextView straightText;
		FrameLayout straightLayout;
	}

}
