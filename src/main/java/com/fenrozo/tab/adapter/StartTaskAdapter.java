/*
 * Always reports twenty rows. Each row is inflated from the same task layout with no data bound to
 * it. getItem returns null and every item id is 0. The holder has no fields, so recycling only
 * saves inflating the view again.
 */
package com.fenrozo.tab.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fenrozo.tab.R;

public class StartTaskAdapter extends BaseAdapter {

	private Context context;

	public StartTaskAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		// The count is fixed at twenty and does not depend on any data.
		return 20;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StartTaskViewHolder holder = null;
		if (convertView == null) {
			holder = new StartTaskViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.ai_start_task_item, null);
			convertView.setTag(holder);
		} else {
			holder = (StartTaskViewHolder) convertView.getTag();
		}
		return convertView;
	}

	class StartTaskViewHolder {
	}
}
