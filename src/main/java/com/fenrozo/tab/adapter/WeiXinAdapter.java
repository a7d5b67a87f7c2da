/*
 * Lists WeiXinInfo accounts with avatar, nick name and a delete button. A delete tap goes through
 * DeleteClickListener, which opens the single shared ConfirmDialog, and DeleteConfirmCallback,
 * which asks the WeiXinListFragment to delete that row's position. The adapter never removes
 * entries itself; setData swaps in a new list and redraws.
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
import com.fenrozo.tab.entry.WeiXinInfo;
import com.fenrozo.tab.fragment.WeiXinListFragment;
import com.fenrozo.tab.util.ConfirmDialog;
import com.fenrozo.tab.view.RoundImageView;
import com.sdcl.util.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

public class WeiXinAdapter extends BaseAdapter {

	private class ViewHolder {
		public RoundImageView avatar;
		public TextView nameText;
		public TextView noText;
		public ImageView deleteBtn;
	}

	private Context context;
	private List<WeiXinInfo> list = new ArrayList<WeiXinInfo>();
	/**
	 * Package-visible, like deleteDialog, so the delete listeners can reach them.
	 */
	WeiXinListFragment fragment;
	ConfirmDialog deleteDialog;

	public WeiXinAdapter(Context context, WeiXinListFragment f, List<WeiXinInfo> list) {
		this.context = context;
		this.fragment = f;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_weixin, parent, false);
			viewHolder = new ViewHolder();
			viewHolder.avatar = (RoundImageView) convertView.findViewById(R.id.img_icon);
			viewHolder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
			viewHolder.noText = (TextView) convertView.findViewById(R.id.tv_no);
			viewHolder.deleteBtn = (ImageView) convertView.findViewById(R.id.img_delete);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		WeiXinInfo info = list.get(position);

		BitmapUtils.loadImage(context, viewHolder.avatar, info.head_img, 257);
		viewHolder.nameText.setText(info.nick_name);
		// The number text is cleared on each bind, and the delete listener is rebuilt so a
		// recycled row deletes the position it now shows.
		viewHolder.noText.setText("");
		viewHolder.deleteBtn.setOnClickListener(new DeleteClickListener(this, position));
		return convertView;

	}

	final void showDeleteDialog(String num, String message) {
		// Created on first use and reused afterward; title and message are set again on every
		// call, the message after show().
		if (deleteDialog == null) {
			deleteDialog = new ConfirmDialog(context, num, "删除", "取消", true, true);
		}
		deleteDialog.setTitleText(num);
		deleteDialog.show();
		deleteDialog.setMessage(message);
	}

	public void setData(List<WeiXinInfo> data) {
		this.list = data;
		notifyDataSetChanged();
	}

}
