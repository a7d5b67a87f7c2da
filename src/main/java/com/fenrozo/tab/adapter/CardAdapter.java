/*
 * Backs a list of cards and shows each card's name in a recycled row. Callers fill the list with
 * addCards and empty it with clearCards; neither method notifies the list, so the owner refreshes
 * it afterwards.
 */
package com.fenrozo.tab.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenrozo.tab.R;
import com.fenrozo.tab.entry.CardInfo;

import java.util.ArrayList;

public class CardAdapter extends BaseAdapter {
	
	Context context;
	ArrayList<CardInfo> cards;
	
	public CardAdapter(Context context){
		this.context = context;
		cards = new ArrayList<CardInfo>();
	}
	
	public void addCards(ArrayList<CardInfo> cards){		
		this.cards.addAll(cards);
	}
	
	public void clearCards(){
		this.cards.clear();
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
		CardViewHolder holder;

		// A row is inflated and its text view cached in a holder only when no recycled view is
		// offered; otherwise the holder stored in the view's tag is reused.
		if (convertView == null) {
			holder = new CardViewHolder();

			convertView = LayoutInflater.from(context).inflate(R.layout.child_item_layout, null);
			holder.nameText = (TextView) convertView.findViewById(R.id.child_textView);
			convertView.setTag(holder);
		} else {

			holder = (CardViewHolder) convertView.getTag();
		}
		// Prefixing with an empty string turns a null name into the text null.
		holder.nameText.setText("" + cards.get(position).name);

		
		return convertView;

	}

	static class CardViewHolder{
		TextView nameText;
	}
}
