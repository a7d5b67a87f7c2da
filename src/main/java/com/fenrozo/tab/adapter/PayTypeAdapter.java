/*
 * Shows a fixed list of three payout methods from static parallel arrays, in which a title, a hint
 * and an icon share an index. The row count comes from payTitles, and getItem returns the title.
 * getView fills each row from the arrays at the row's position.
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

/**
 * 支付方式适配器
 */
public class PayTypeAdapter extends BaseAdapter {

	// 支付方式标题
	private static String[]      payTitles = {"微信提现", "银行卡转账", "支付宝"};
	// 支付推荐提示
	private static String[]      payHints  = {"推荐使用", "", "暂未开通"};
	// 支付方式图标
	private static int[]         payIcons  = {
		R.drawable.icon_wechat, R.drawable.icon_unionpay,
		R.drawable.icon_ali     };

	private Context              context;

	public PayTypeAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		// payHints and payIcons must be at least as long as payTitles, or getView throws
		// ArrayIndexOutOfBoundsException.
		return payTitles.length;
	}

	@Override
	public Object getItem(int position) {
		return payTitles[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Passing parent with attachToRoot set to false applies the parent's layout params
			// without adding the row to the parent.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_moneytype, parent, false);
			PayTypeViewHolder holder = new PayTypeViewHolder();
			holder.titleText = (TextView) convertView.findViewById(R.id.tv_title);
			holder.hintText = (TextView) convertView.findViewById(R.id.tv_hint);
			holder.iconView = (ImageView) convertView.findViewById(R.id.img_icon);
			holder.moreText = (TextView) convertView.findViewById(R.id.tv_more);
			convertView.setTag(holder);
		}
		// The holder is read back from the tag on both paths, for a fresh row and for a recycled
		// one.
		PayTypeViewHolder holder = (PayTypeViewHolder) convertView.getTag();
		holder.titleText.setText(payTitles[position]);
		holder.hintText.setText(payHints[position]);
		holder.iconView.setImageResource(payIcons[position]);
		return convertView;
	}

	private class PayTypeViewHolder {
		// 支付方式
		public TextView  titleText;
		// 推荐提示
		public TextView  hintText;
		// 支付图标
		public ImageView iconView;
		// 更多
		public TextView  moreText;
	}
}
