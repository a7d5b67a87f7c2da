/*
 * Supplies a list of bank cards, each row showing the bank name followed by a short form of the
 * card number in parentheses. Callers fill it with addCards and empty it with clear. Neither
 * method calls notifyDataSetChanged, so the caller must refresh the list view after either one.
 */
package com.fenrozo.tab.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenrozo.tab.R;
import com.fenrozo.tab.entry.BankCardInfo;

import java.util.ArrayList;

public class BankCardAdapter extends BaseAdapter {

	Context context;
	ArrayList<BankCardInfo> cards;

	public BankCardAdapter(Context context) {
		this.context = context;
		cards = new ArrayList<BankCardInfo>();
	}

	public void addCards(ArrayList<BankCardInfo> cards) {
		this.cards.addAll(cards);
	}

	public void clear() {
		cards.clear();
	}

	@Override
	public int getCount() {
		return cards.size();
	}

	@Override
	public Object getItem(int position) {
		return cards.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BankCardViewHolder holder = null;
		if (convertView == null) {
			holder = new BankCardViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.ai_getmoney_item_layout, null);
			holder.name = (TextView) convertView.findViewById(R.id.child_textView);
			convertView.setTag(holder);
		} else {
			holder = (BankCardViewHolder) convertView.getTag();
		}
		BankCardInfo info = cards.get(position);
		String temp = "";
		// A card_num must not be null. Numbers longer than five characters are cut to their last
		// four, so "6222021234" shows as "(1234)". Numbers of five characters or fewer, such as
		// "12345", are shown whole.
		if (info.card_num.length() > 5) {
			String last4num = "(" + info.card_num.substring(info.card_num.length() - 4, info.card_num.length()) + ")";
			temp = last4num;
		} else {
			temp = "(" + info.card_num + ")";
		}
		holder.name.setText(cards.get(position).bank_name + temp);
		return convertView;
	}

	static class BankCardViewHolder {
		TextView name;
	}

}
