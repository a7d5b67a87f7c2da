/*
 * Binds AdvertInfo records to rows showing a thumbnail, title, optional shop name and the cost
 * from StringUtils.formatNumber. A tap on the picture and a tap on the rest of the row end the
 * same way: both listeners put the advert's ad_id in MyApplication.handOff and start
 * SecondLevelActivity with fragment type 12.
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
import com.fenrozo.tab.entry.AdvertInfo;
import com.fenrozo.tab.util.StringUtils;
import com.sdcl.util.BitmapUtils;

import java.util.ArrayList;

public class AdvertAdapter extends BaseAdapter {

	Context context;
	private ArrayList<AdvertInfo> adverts;

	public AdvertAdapter(Context ctx) {
		this.context = ctx;
		this.adverts = new ArrayList<AdvertInfo>();
	}

	/**
	 * Keeps the caller's list rather than a copy, as replaceAdverts does too, so a later
	 * clearAdverts or addAll changes that caller's list.
	 */
	public void setAdverts(ArrayList<AdvertInfo> list) {
		this.adverts = list;
	}

	public void clearAdverts() {
		this.adverts.clear();
	}

	public void replaceAdverts(ArrayList<AdvertInfo> list) {
		this.adverts = list;
	}

	public void addAll(ArrayList<AdvertInfo> list) {
		this.adverts.addAll(list);
	}

	@Override
	public int getCount() {
		return adverts.size();
	}

	@Override
	public Object getItem(int p) {
		return adverts.get(p);
	}

	@Override
	public long getItemId(int p) {
		return p;
	}

	@Override
	public View getView(int p, View view, ViewGroup parent) {
		AdvertViewHolder holder = null;
		if (view == null) {
			holder = new AdvertViewHolder();
			view = LayoutInflater.from(context).inflate(R.layout.ai_advert_get_item, null);

			holder.imageView = (ImageView) view.findViewById(R.id.ai_advert_get_img);
			holder.titleText = (TextView) view.findViewById(R.id.ai_advert_get_title_txt);
			holder.contentText = (TextView) view.findViewById(R.id.ai_advert_get_content_txt);
			holder.priceText = (TextView) view.findViewById(R.id.ai_advert_get_price_txt);
			view.setTag(holder);
		} else {
			holder = (AdvertViewHolder) view.getTag();
		}

		// Reset to the placeholder first, since a recycled row would otherwise keep the previous
		// advert's picture when this advert has no thumb.
		holder.imageView.setImageResource(R.drawable.icon_items_bg);

		AdvertInfo advert = adverts.get(p);
		if (!StringUtils.isEmpty(advert.thumb)) {
			BitmapUtils.loadImage(context, holder.imageView, advert.thumb, 259);
		}
		holder.titleText.setText("" + StringUtils.orEmpty(advert.title));

		// Both branches set visibility because a recycled row may come back hidden from an earlier
		// advert that had no shop name.
		if (advert.shop_name == null || advert.shop_name.equals("")) {
			holder.contentText.setVisibility(View.GONE);
		} else {
			holder.contentText.setVisibility(View.VISIBLE);
			holder.contentText.setText("" + StringUtils.orEmpty(advert.shop_name));
		}
		holder.priceText.setText("" + StringUtils.formatNumber(advert.cost, true));
		// Listeners are rebuilt on every bind so a recycled row opens the advert it now shows, not
		// the one it was created for.
		holder.imageView.setOnClickListener(new AdvertClickListener(this, advert));
		view.setOnClickListener(new AdvertItemClickListener(this, advert));
		return view;
	}

	class AdvertViewHolder {
		ImageView imageView;
		TextView titleText;
		TextView contentText;
		TextView priceText;
	}
}
