/*
 * Shows a list of year strings, one TextView per row, recycling rows through a holder kept in the
 * tag. addYears appends and clearYears empties, and neither redraws, so callers must call
 * notifyDataSetChanged afterward.
 */
package com.fenrozo.tab.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenrozo.tab.R;

import java.util.ArrayList;

public class YearAdapter extends BaseAdapter {

	Context context;
	ArrayList<String> years;

	public YearAdapter(Context c) {
		this.context = c;
		years = new ArrayList<String>();
	}

	public void addYears(ArrayList<String> y) {
		years.addAll(y);
	}

	public void clearYears() {
		years.clear();
	}

	@Override
	public View getView(int p, View view, ViewGroup parent) {
		YearViewHolder holder;
		// A row is inflated only when there is none to recycle; otherwise the holder from the tag
		// gives the TextView without another lookup.
		if (view == null) {
			holder = new YearViewHolder();
			view = LayoutInflater.from(context).inflate(R.layout.year_list_item_layout, null);

			holder.yearText = (TextView) view.findViewById(R.id.year_tv);

			view.setTag(holder);
		} else {
			holder = (YearViewHolder) view.getTag();
		}

		String year = years.get(p);

		holder.yearText.setText("" + year);

		return view;
	}

	static class YearViewHolder {
		TextView yearText;
	}

	@Override
	public int getCount() {
		return this.years.size();
	}

	@Override
	public Object getItem(int p) {
		return this.years.get(p);
	}

	@Override
	public long getItemId(int p) {
		return p;
	}

}
