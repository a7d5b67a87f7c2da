/*
 * Lists past income entries in the same ai_income_item row layout that IncomeAdapter uses: title,
 * time and an amount with a plus sign. Entries accumulate in an adapter-owned list through
 * addItems, and clear empties it. getView fills each row from the entry at its position, through a
 * holder kept in the view tag.
 */
package com.fenrozo.tab.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenrozo.tab.R;
import com.fenrozo.tab.entry.IncomeChildInfo;

import java.util.ArrayList;

/**
 * 历史收益明细适配器
 */
public class IncomeHistoryAdapter extends BaseAdapter {
	private Context context;
	ArrayList<IncomeChildInfo> items;

	public IncomeHistoryAdapter(Context context) {
		this.context = context;
		items = new ArrayList<IncomeChildInfo>();
	}

	public void addItems(ArrayList<IncomeChildInfo> items) {
		// addAll copies the references in, so the caller keeps ownership of its own list.
		this.items.addAll(items);
	}

	public void clear() {
		this.items.clear();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		IncomeHistoryViewHolder holder;
		if (convertView == null) {
			holder = new IncomeHistoryViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.ai_income_item, null);
			holder.titleText = (TextView) convertView.findViewById(R.id.ai_income_item_title_txt);
			holder.timeText = (TextView) convertView.findViewById(R.id.ai_income_item_time_txt);
			holder.priceText = (TextView) convertView.findViewById(R.id.ai_income_item_price_txt);
			convertView.setTag(holder);
		} else {
			holder = (IncomeHistoryViewHolder) convertView.getTag();
		}
		IncomeChildInfo item = items.get(position);
		holder.titleText.setText(item.title + "");
		// Appending an empty string turns a null time into "null". The amount prefix gives, for
		// example, "+3" for money 3.
		holder.timeText.setText(item.etime+"");
		holder.priceText.setText("+"+item.money);
		return convertView;
	}

	class IncomeHistoryViewHolder {
		// 标题
		TextView titleText;
		// 时间
		TextView timeText;
		// 价格
		TextView priceText;
	}
}
