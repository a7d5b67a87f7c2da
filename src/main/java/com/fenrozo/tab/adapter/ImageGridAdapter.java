/*
 * Feeds a grid of images that can end with one add cell. The images come from a comma-separated
 * string, from a list shared with the caller, or from addImage calls, and addImage, removeImage
 * and clearImages refresh the grid themselves. getView compares each position with the size of
 * imageUrls to decide whether it draws an image or the add cell.
 */
package com.fenrozo.tab.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.fenrozo.tab.R;
import com.fenrozo.tab.util.BitmapUtils;

import java.util.ArrayList;

public class ImageGridAdapter extends BaseAdapter {

	Context context;
	/**
	 * Static, so one limit applies to every instance of this adapter.
	 */
	public static int maxImages = 5;
	private boolean showAddButton = true;
	public ArrayList<String> imageUrls;

	public ImageGridAdapter(Context context, String imageUrlString) {
		this.context = context;
		imageUrls = new ArrayList<String>();
		if (imageUrlString != null) {
			imageUrls = new ArrayList<String>();
			// "a,b" gives two entries; an empty string still gives one empty entry.
			String[] urls = imageUrlString.split(",");
			for (int i = 0; i < urls.length; i++) {
				imageUrls.add(urls[i]);
			}
		}

	}

	public ImageGridAdapter(Context context, ArrayList<String> imageUrls){
		this.context = context;
		// The caller's list is held by reference, so changes made on either side show in the grid.
		this.imageUrls = imageUrls;
	}

	public ImageGridAdapter(Context context) {
		imageUrls = new ArrayList<String>();
		this.context = context;
	}

	@Override
	public int getCount() {
		// With a limit of 5, three images give 4 cells, the last being the add cell; five or more
		// images give exactly 5 cells and no add cell.
		if (showAddButton) {
			return imageUrls.size() >= maxImages ? maxImages : imageUrls.size() + 1;
        } else {
            return imageUrls.size();
        }
	}

	@Override
	public Object getItem(int position) {

		return imageUrls.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageViewHolder holder;

		if (convertView == null) {
			holder = new ImageViewHolder();

			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_suggestimg, null);
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.img_url);
			holder.addButton = (ImageView) convertView
					.findViewById(R.id.img_add);

			convertView.setTag(holder);
		} else {

			holder = (ImageViewHolder) convertView.getTag();
		}

		// 如果图片小于最大数，显示添加
		if (position < imageUrls.size()) {
			String rawImageUrl =  imageUrls.get(position);
			holder.addButton.setVisibility(View.GONE);
			// Web addresses go through the remote loader; anything else is treated as a local path
			// and decoded directly.
			if (rawImageUrl.startsWith("http://") || rawImageUrl.startsWith("https://")) {
				 com.sdcl.util.BitmapUtils.loadImage(context, holder.imageView, rawImageUrl, 257);
			} else {
				holder.imageView.setImageBitmap(BitmapUtils.loadBitmap(rawImageUrl));
			}
        } else {
            holder.addButton.setVisibility(View.VISIBLE);
			holder.addButton.setImageResource(R.drawable.icon_add);
			holder.imageView.setImageResource(R.drawable.shape_btn_white_stroke);
        }
		return convertView;
	}

	static class ImageViewHolder {
		public ImageView imageView;

		public ImageView addButton;
	}

	public void addImage(String url) {
		if (imageUrls == null){
			imageUrls = new ArrayList<String>();
		}

		imageUrls.add(url);
		notifyDataSetChanged();
	}

	public void removeImage(int position) {
		// A position past the end is ignored and no refresh happens.
		if (position < imageUrls.size()) {
			imageUrls.remove(position);
			notifyDataSetChanged();
		}
	}

	public void clearImages() {
		imageUrls.clear();
		notifyDataSetChanged();
	}

	/**
	 * Takes effect on the next refresh, since no notification is sent here.
	 */
	public void setShowAddButton(boolean show) {
		this.showAddButton = show;
	}

}
