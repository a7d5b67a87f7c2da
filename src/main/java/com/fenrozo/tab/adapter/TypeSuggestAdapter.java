/*
 * Shows TypeInfo entries as check boxes with one selected, tracked by selectedPos (initially 0)
 * rather than by the boxes' own state. CheckChangeListener and setSelected change selectedPos and
 * redraw, and getSelectedId returns the selected entry's id as a string.
 */
package com.fenrozo.tab.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.fenrozo.tab.R;
import com.fenrozo.tab.entry.TypeInfo;

import java.util.ArrayList;
import java.util.List;

public class TypeSuggestAdapter extends BaseAdapter {
	private Context context;
	private List<TypeInfo> types = new ArrayList<TypeInfo>();
	private List<CheckBox> checkBoxes = new ArrayList<CheckBox>();
	int selectedPos = 0;

	public TypeSuggestAdapter(Context context, List<TypeInfo> types) {
		this.context = context;
		this.types = types;
	}

	@Override
	public int getCount() {
		return types.size();
	}

	@Override
	public Object getItem(int position) {
		return types.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_type_suggest, parent, false);
		CheckBox cb = (CheckBox) view.findViewById(R.id.cb_type);
		cb.setText(types.get(position).name);
		cb.setTag(Integer.valueOf(position));
		// The checked state comes from selectedPos, and the listener is attached only after
		// setChecked so that setting the state here reports no change.
		cb.setChecked(position == selectedPos);
		cb.setTextColor(position == selectedPos ? context.getResources().getColor(android.R.color.white) : context.getResources().getColor(R.color.c_text_color_ui));
		cb.setOnCheckedChangeListener(new CheckChangeListener(this, position));
		// Pads with nulls so set(position) works when rows are drawn out of order.
		while (checkBoxes.size() <= position) {
			checkBoxes.add(null);
		}
		checkBoxes.set(position, cb);
		return view;
	}

	public String getSelectedId() {
		// Throws when types is empty, since selectedPos starts at 0.
		return "" + types.get(selectedPos).id;
	}

	public void setSelected(int pos) {
		selectedPos = pos;
		notifyDataSetChanged();
	}

}
