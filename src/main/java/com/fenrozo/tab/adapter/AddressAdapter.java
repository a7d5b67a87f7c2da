/*
 * Feeds a list of AddressItem entries to an Android list view, one row per entry showing only its
 * text. addAddresses and clearAddresses change the list but do not redraw it, so callers must call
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

public class AddressAdapter extends BaseAdapter {
	
	private Context context;
	ArrayList<AddressItem> addresses;
	
	/**
	 * One address entry; getView reads only text, and typeId is carried but never shown.
	 */
	public static final class AddressItem{
		public int typeId = -1;
		public String text = "";
		
		public AddressItem(int typeId, String text){
			this.typeId = typeId;
			this.text = text;
		}
	}
	
	
	public AddressAdapter(Context c){
		this.context = c;
		this.addresses = new ArrayList<AddressItem>();
	}
	
	public void addAddresses(ArrayList<AddressItem> addrs){
		// Copies the elements into the adapter's own list, so later changes to addrs do not alter
		// the rows.
		this.addresses.addAll(addrs);
	}
	
	public void clearAddresses(){
		this.addresses.clear();
	}

	@Override
	public int getCount() {
		return addresses.size();
	}

	@Override
	public Object getItem(int p) {
		return addresses.get(p);
	}

	@Override
	public long getItemId(int p) {
		return p;
	}

	@Override
	public View getView(int p, View view, ViewGroup parent) {
		AddressViewHolder holder = null;
		// With no recycled row, inflate one and cache its TextView in a holder kept as the tag;
		// otherwise reuse that holder.
		if(view == null){
			holder = new AddressViewHolder();
			view = LayoutInflater.from(context).inflate(R.layout.ai_work_addr_item, null);
			
			holder.addressText = (TextView) view.findViewById(R.id.ai_work_addr_txt);
			
			view.setTag(holder);
		}else{
			holder = (AddressViewHolder) view.getTag();
		}
		
		AddressItem ai = addresses.get(p);
		
		holder.addressText.setText(""+ai.text);
		
		
		return view;
	}
	
	class AddressViewHolder{
		TextView addressText;
	}

}
