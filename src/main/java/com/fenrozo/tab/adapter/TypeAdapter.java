/*
 * Lists TypeInfo choices as tags, each drawn checked or unchecked from its isSelect flag, and
 * joins the ids of the selected ones. The constructor prepends a 全部 entry with id -1 to the
 * caller's list itself, so that list is changed too.
 */
package com.fenrozo.tab.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenrozo.tab.R;
import com.fenrozo.tab.entry.TypeInfo;

import java.util.ArrayList;
import java.util.List;

public class TypeAdapter extends BaseAdapter {
	private Context context;
	private List<TypeInfo> types = new ArrayList<TypeInfo>();

	@Override
	public Object getItem(int position) {
		return getType(position);
	}

	public TypeAdapter(Context context, List<TypeInfo> types) {
		this.context = context;
		this.types = types;
		types.add(0, new TypeInfo("全部", -1));
	}

	@Override
	public int getCount() {
		return types.size();
	}
	
	public TypeInfo getType(int pos){
		return types.get(pos);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call; convertView is not reused.
		View view = LayoutInflater.from(context).inflate(R.layout.item_type, parent, false);
		TextView tv = (TextView) view.findViewById(R.id.tv_type);
		TypeInfo ti = types.get(position);
		tv.setText(ti.name);
		if (ti.isSelect)
			tv.setBackgroundResource(R.drawable.type_checked);
		else
			tv.setBackgroundResource(R.drawable.type_uncheck);
		return view;
	}

	public String getSelectedIds() {
		StringBuilder sb = new StringBuilder();
		for (TypeInfo ti : types) {
			if (ti.isSelect) {
				// Negative ids, such as the 全部 entry's -1, are skipped. Example: selected ids 3
				// and 7 give "3,7" once the trailing comma is cut; no selection gives an empty
				// string.
				if (ti.id >= 0) {
					sb.append(ti.id + ",");
				}
			}
		}
		if (sb.length() > 0) {
			sb.delete(sb.length() - 1, sb.length());
		}
		return sb.toString();
	}

}
