/*
 * Shows notices as a title, an effective time and a read/unread label. Notices accumulate through
 * addNotices into the adapter's own list, and clear empties that list. getView chooses the label
 * text and colour from each notice's is_read value.
 */
package com.fenrozo.tab.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenrozo.tab.R;
import com.fenrozo.tab.entry.NoticeInfo;
import com.fenrozo.tab.util.StringUtils;

import java.util.ArrayList;

/**
 * 公告列表适配器
 */
public class NoticeAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<NoticeInfo> notices;

	public NoticeAdapter(Context context) {
		this.context = context;
		notices = new ArrayList<NoticeInfo>();
	}
	
	public void addNotices(ArrayList<NoticeInfo> notices){
		// addAll copies the references, so the caller's list is not kept by the adapter.
		this.notices.addAll(notices);
	}
	
	public void clear(){
		this.notices.clear();
	}

	@Override
	public int getCount() {
		return notices.size();
	}

	@Override
	public Object getItem(int position) {
		return notices.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NoticeViewHolder holder;
		if (convertView == null) {
			holder = new NoticeViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_notice, null);
			holder.titleText = (TextView) convertView.findViewById(R.id.tv_title);
			holder.timeText = (TextView) convertView.findViewById(R.id.tv_time);
			holder.readText = (TextView) convertView.findViewById(R.id.read_tv);
			convertView.setTag(holder);
		} else {
			holder = (NoticeViewHolder) convertView.getTag();
		}
		NoticeInfo notice = notices.get(position);
		holder.titleText.setText(StringUtils.orEmpty(notice.title) + "");
		holder.timeText.setText(StringUtils.orEmpty(notice.effect_time)+"");
		// Any is_read value other than null or "0" counts as read. For example, "1" shows 已读 in
		// the resource colour, while null or "0" shows 未读 in a fixed ARGB colour. Both branches
		// set the colour, because recycled rows keep the old one.
		if(notice.is_read!=null&&!notice.is_read.equals("0")){
			holder.readText.setTextColor(context.getResources().getColor(R.color.c_text_color_bd));
			holder.readText.setText("已读");
		}else{
			holder.readText.setTextColor(0xffff6b21);
			holder.readText.setText("未读");
		}
		return convertView;
	}

	class NoticeViewHolder {
		// 标题
		TextView titleText;
		// 时间
		TextView timeText;
		// 已读状态
		TextView readText;
	}
}
