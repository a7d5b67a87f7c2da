/*
 * Keeps an in-memory list of hobbies and shows each as a name with a selection mark. addHobbies
 * appends to the list and clear empties it. The isSelect flag on each HobbyInfo decides whether
 * the mark is visible in that row.
 */
package com.fenrozo.tab.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrozo.tab.R;
import com.fenrozo.tab.entry.HobbyInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 兴趣爱好列表适配器
 */
public class HobbyListAdapter extends BaseAdapter {
	private Context context;
	private List<HobbyInfo> hobbies;

	public HobbyListAdapter(Context context) {
		this.context = context;
		hobbies = new ArrayList<HobbyInfo>();
	}
	
	/**
	 * addAll copies the elements into the adapter's own list, so later adds or removes on the
	 * caller's list don't change the rows.
	 */
	public void addHobbies(List<HobbyInfo> hobbies){
		this.hobbies.addAll(hobbies);
	}
	
	public void clear(){
		hobbies.clear();
	}

	@Override
	public int getCount() {
		return hobbies.size();
	}

	@Override
	public Object getItem(int position) {
		return getHobby(position);
	}

	public HobbyInfo getHobby(int position) {
		return hobbies.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HobbyViewHolder holder;
		if (convertView == null) {
			holder = new HobbyViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.ai_hobby_list_item, null);
			holder.nameText = (TextView) convertView.findViewById(R.id.ai_hobby_list_txt);
			holder.selectIcon = (ImageView) convertView.findViewById(R.id.ai_hobby_list_select);
			convertView.setTag(holder);
		} else {
			holder = (HobbyViewHolder) convertView.getTag();
		}
		holder.nameText.setText(hobbies.get(position).name+"");
		// Both branches set the visibility because a recycled row keeps the previous row's state.
		// INVISIBLE, unlike GONE, keeps the icon's space, so the row layout doesn't shift when the
		// selection changes.
		if(hobbies.get(position).isSelect){
			holder.selectIcon.setVisibility(View.VISIBLE);
		}else{
			holder.selectIcon.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}

	class HobbyViewHolder {
		// 兴趣名称
		TextView nameText;
		ImageView selectIcon;
	}
}
