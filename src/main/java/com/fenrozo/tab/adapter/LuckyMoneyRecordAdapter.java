/*
 * Shows lucky-money records as rows with a name, the receive time, an amount in yuan and a mark
 * that appears for one record type. The name comes from the remark name for the record's hx id and
 * falls back to real_name. setRecords swaps in the caller's list, and clear empties whichever list
 * is current.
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
import com.fenrozo.tab.entry.RecordLuckyMoneyListInfo;

import java.util.ArrayList;

public class LuckyMoneyRecordAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<RecordLuckyMoneyListInfo> records;

	public LuckyMoneyRecordAdapter(Context context) {
		this.context = context;
		records = new ArrayList<RecordLuckyMoneyListInfo>();
	}
	
	/**
	 * The caller's list object itself is stored, so clear() empties that same list and later
	 * changes by the caller show up in the rows.
	 */
	public void setRecords(ArrayList<RecordLuckyMoneyListInfo> records){
		this.records=records;
	}
	
	public void clear(){
		this.records.clear();
	}

	@Override
	public int getCount() {
		return records.size();
	}

	@Override
	public Object getItem(int position) {
		return records.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LuckyMoneyViewHolder holder;
		if (convertView == null) {
			holder = new LuckyMoneyViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.red_envelope_record_list_item, null);
			holder.avatarView=(ImageView) convertView.findViewById(R.id.avatar_iv);
			holder.nameText = (TextView) convertView.findViewById(R.id.name_tv);
			holder.dateText = (TextView) convertView.findViewById(R.id.date_tv);
			holder.moneyText = (TextView) convertView.findViewById(R.id.money_tv);
			holder.pingText = (TextView) convertView.findViewById(R.id.ping_tv);
			convertView.setTag(holder);
		} else {
			holder = (LuckyMoneyViewHolder) convertView.getTag();
		}
		RecordLuckyMoneyListInfo record = records.get(position);
		String name=com.easemob.easeui.remark.RemarkManager.getInstance().getRemarkName(record.hx_id);
		// A remark name that is neither null nor empty wins; otherwise the row shows real_name.
		if(name==null||name.equals("")){
			holder.nameText.setText(record.real_name);
		}else{
			holder.nameText.setText(""+name);
		}
		
		holder.dateText.setText(record.receive_time);
		// For example, money 8.88 is shown as "8.88元".
		holder.moneyText.setText(record.money+"元");
		
		// Only type 2 shows the mark. The else branch resets recycled rows, and INVISIBLE keeps
		// the mark's space in the layout.
		if(record.type==2){
			holder.pingText.setVisibility(View.VISIBLE);
		}else{
			holder.pingText.setVisibility(View.INVISIBLE);
		}
		
		return convertView;
	}

	class LuckyMoneyViewHolder {
		// 头像
		ImageView avatarView;
		// 姓名
		TextView nameText;
		// 时间
		TextView dateText;
		// 金额
		TextView moneyText;
		// 类型标记
		TextView pingText;
	}
}
