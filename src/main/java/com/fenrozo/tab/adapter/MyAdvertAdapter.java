/*
 * Lists the user's adverts as rows with a thumbnail, title, view count, finish count and income. A
 * tap on the thumbnail or on the row opens the advert detail screen through one of two listeners
 * that work the same way. New listeners are made on every bind, so a recycled row always acts on
 * the record it shows now. setAdverts holds the caller's list rather than a copy. After that call,
 * clear and addAll change the caller's list too.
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

public class MyAdvertAdapter extends BaseAdapter {

	/**
	 * Package-private so the click listeners can start activities from this context.
	 */
	Context context;
	private ArrayList<AdvertInfo> adverts;

	public MyAdvertAdapter(Context context) {
		this.context = context;
		adverts = new ArrayList<AdvertInfo>();
	}

	public void setAdverts(ArrayList<AdvertInfo> adverts) {
		this.adverts = adverts;
	}

	public void clear() {
		adverts.clear();
	}

	public void addAll(ArrayList<AdvertInfo> list) {
		adverts.addAll(list);
	}

	@Override
	public int getCount() {
		return adverts.size();
	}

	@Override
	public Object getItem(int position) {
		return adverts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AdvertViewHolder holder = null;
		if (convertView == null) {
			holder = new AdvertViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.ai_advert_mine_item, null);
			holder.avatar = (ImageView) convertView.findViewById(R.id.ai_advert_mine_img);
			holder.title = (TextView) convertView.findViewById(R.id.ai_advert_mine_title_txt);
			holder.adCount = (TextView) convertView.findViewById(R.id.ai_advert_mine_ad_count_txt);
			holder.hCount = (TextView) convertView.findViewById(R.id.ai_advert_mine_ad_hcount_txt);
			holder.price = (TextView) convertView.findViewById(R.id.ai_advert_mine_price_txt);
			convertView.setTag(holder);
		} else {
			holder = (AdvertViewHolder) convertView.getTag();
		}
		// No null check is made on info.title before display beyond StringUtils.orEmpty, and
		// view_times and finish_times are shown as raw values after their labels.
		AdvertInfo info = adverts.get(position);

		// When thumb is empty the image view shows the placeholder.
		if (!StringUtils.isEmpty(info.thumb)) {
			BitmapUtils.loadImage(context, holder.avatar, info.thumb, 259);
		} else {
			holder.avatar.setImageResource(R.drawable.icon_items_bg);
		}

		holder.title.setText("" + StringUtils.orEmpty(info.title));
		holder.adCount.setText("浏览次数:" + info.view_times);
		holder.hCount.setText("有效次数:" + info.finish_times);
		holder.price.setText("￥" + StringUtils.formatNumber(info.income, true));

		// Both listeners are replaced on every bind. A listener left from an earlier bind would
		// open the advert that was shown before the row was recycled.
		holder.avatar.setOnClickListener(new AdvertImageClickListener(this, info));
		convertView.setOnClickListener(new MyAdvertItemClickListener(this, info));
		return convertView;
	}

	class AdvertViewHolder {
		ImageView avatar;
		TextView title;
		TextView adCount;
		TextView hCount;
		TextView price;
	}
}
