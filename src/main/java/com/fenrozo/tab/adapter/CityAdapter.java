/*
 * Lists areas by name and marks at most one of them, the row at selectedPosition, with a check
 * icon. setSelectedPosition stores the index and redraws the list. getSelectedId reads the id at
 * that same index, so selectedPosition is the only state the two share. The area list passed to
 * the constructor is held by reference, so later changes the caller makes to it show up here.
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
import com.fenrozo.tab.entry.AreaInfo;

import java.util.ArrayList;
import java.util.List;

public class CityAdapter extends BaseAdapter {
	private Context context;

	private List<AreaInfo> areas = new ArrayList<AreaInfo>();

	/**
	 * The value -1 means nothing is selected. getSelectedId treats any negative value the same
	 * way.
	 */
	private int selectedPosition = -1;

	public CityAdapter(Context context, List<AreaInfo> areas) {
		this.context = context;
		this.areas = areas;
	}

	@Override
	public int getCount() {
		return areas.size();
	}

	@Override
	public Object getItem(int position) {
		return areas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CityViewHolder holder = null;

		if (convertView == null) {
			// Inflating with the parent and false gives the row the parent's layout parameters
			// without attaching it. The list view attaches the row itself.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_city, parent, false);
			holder = new CityViewHolder();
			holder.label = (TextView) convertView.findViewById(R.id.tv_city);
			holder.checkedIcon = (ImageView) convertView.findViewById(R.id.img_checked);
			convertView.setTag(holder);
		} else {
			holder = (CityViewHolder) convertView.getTag();
		}

		AreaInfo item = areas.get(position);
		holder.label.setText(item.name);

		// Both branches set the icon because a recycled row may still show the check from an
		// earlier position.
		if (position == selectedPosition) {
			holder.checkedIcon.setVisibility(View.VISIBLE);
		} else {
			holder.checkedIcon.setVisibility(View.GONE);
		}

		return convertView;

	}

	public void setSelectedPosition(int position) {
		selectedPosition = position;
		notifyDataSetChanged();
	}

	/**
	 * @return String 区域id, or an empty string when nothing is selected.
	 */
	public String getSelectedId() {
		if (selectedPosition < 0)
			return "";
		// The index is not checked against the list size, so a selection left past the end of a
		// shrunken list throws here.
		return areas.get(selectedPosition).id;
	}

	private class CityViewHolder {
		public TextView label;
		public ImageView checkedIcon;
	}
}
