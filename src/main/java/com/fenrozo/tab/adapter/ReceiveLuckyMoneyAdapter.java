/*
 * Lists received lucky-money entries, each with an avatar, display name, receive time, amount and
 * a best-luck marker. The name prefers a remark that RemarkManager holds for the entry's hx_id and
 * falls back to real_name. setList holds the caller's list rather than a copy, so clear then
 * empties the caller's list. Neither method notifies the view.
 */
package com.fenrozo.tab.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.easemob.easeui.remark.RemarkManager;
import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.R;
import com.fenrozo.tab.entry.ReciveLuckyMoneyListInfo;

import java.util.ArrayList;

public class ReceiveLuckyMoneyAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<ReciveLuckyMoneyListInfo> luckyMoneyList;

	public ReceiveLuckyMoneyAdapter(Context context) {
		this.context = context;
		luckyMoneyList = new ArrayList<ReciveLuckyMoneyListInfo>();
	}

	public void setList(ArrayList<ReciveLuckyMoneyListInfo> luckyMoneyList) {
		this.luckyMoneyList = luckyMoneyList;
	}

	public void clear() {
		luckyMoneyList.clear();
	}

	@Override
	public int getCount() {
		return luckyMoneyList.size();
	}

	@Override
	public Object getItem(int position) {
		return luckyMoneyList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ReceiveLuckyMoneyViewHolder holder = null;
		if (convertView == null) {
			holder = new ReceiveLuckyMoneyViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.red_envelope_get_list_item, null);
			holder.avatar = (ImageView) convertView.findViewById(R.id.avatar_iv);
			holder.name = (TextView) convertView.findViewById(R.id.name_tv);
			holder.date = (TextView) convertView.findViewById(R.id.date_tv);
			holder.money = (TextView) convertView.findViewById(R.id.money_tv);
			holder.best = (TextView) convertView.findViewById(R.id.best_tv);
			convertView.setTag(holder);
		} else {
			holder = (ReceiveLuckyMoneyViewHolder) convertView.getTag();
		}
		ReciveLuckyMoneyListInfo info = luckyMoneyList.get(position);
		// The avatar is loaded from head_img with the shared user-head display options from
		// MyApplication.
		ImageLoader.getInstance().displayImage(info.head_img, holder.avatar, MyApplication.userHeadOptions);
		String nickname = RemarkManager.getInstance().getRemarkName(info.hx_id);
		// A remark that is null or empty falls back to real_name. Any other remark, even one that
		// is only spaces, is shown instead.
		if (nickname == null || nickname.equals("")) {
			holder.name.setText(info.real_name);
		} else {
			holder.name.setText("" + nickname);
		}
		holder.date.setText(info.receive_time);
		// The amount is shown by plain concatenation with the yuan sign, so 0.5 shows as "0.5元".
		holder.money.setText(info.money + "元");
		// Only the value 1 shows the best marker. INVISIBLE keeps its space in the row, so the
		// other fields stay aligned whether or not the marker appears.
		if (info.is_best == 1) {
			holder.best.setVisibility(View.VISIBLE);
		} else {
			holder.best.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}

	class ReceiveLuckyMoneyViewHolder {
		ImageView avatar;
		TextView name;
		TextView date;
		TextView money;
		TextView best;
	}
}
