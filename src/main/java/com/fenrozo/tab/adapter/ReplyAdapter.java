/*
 * Shows feedback entries as numbered questions, each with its image grid, its time and, once
 * answered, the reply rendered from HTML. Each bind builds a fresh ImageGridAdapter for that
 * entry's images, without an add cell. ReplyItemClickListener passes a tapped image's position and
 * that grid's list to openImagePager. clearReplies and addReplies change the list without
 * notifying the view.
 */
package com.fenrozo.tab.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.fenrozo.tab.ImagePagerActivity;
import com.fenrozo.tab.R;
import com.fenrozo.tab.entry.ReplyInfo;
import com.fenrozo.tab.util.NetworkImageGetter;

import java.util.ArrayList;
import java.util.List;

public class ReplyAdapter extends BaseAdapter {
	private Context context;
	private List<ReplyInfo> replies = new ArrayList<ReplyInfo>();
	/**
	 * Reassigned on every bind, so it holds only the last bound row's grid adapter.
	 */
	ImageGridAdapter imageAdapter;
	
	public ReplyAdapter(Context context,List<ReplyInfo> replies){
		this.context = context;
		// The caller's list is kept as given, so clearReplies and addReplies also change the
		// caller's list.
		this.replies = replies;
		imageAdapter = new ImageGridAdapter(context);
	}
	
	public void clearReplies(){
    	this.replies.clear();
    }
	
	@Override
	public int getCount() {
		return  replies.size();
	}

	@Override
	public Object getItem(int position) {
		return replies.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ReplyViewHolder holder;
		if (convertView == null) {
			holder = new ReplyViewHolder();

			convertView = LayoutInflater.from(context).inflate(R.layout.item_suggestdetail, null);
			convertView.setTag(holder);
			holder.questionText = (TextView) convertView.findViewById(R.id.tv_question);
			holder.imageGrid = (GridView) convertView.findViewById(R.id.gv_question);
			holder.timeText = (TextView) convertView.findViewById(R.id.tv_time);
			holder.replyText = (TextView) convertView.findViewById(R.id.tv_answer);
		} else {

			holder =  (ReplyViewHolder) convertView.getTag();

		}
		ReplyInfo replyInfo = (ReplyInfo) getItem(position);
		// Position 0 shows a green "1." before the content, position 1 a green "2.", and so on.
		holder.questionText.setText(Html.fromHtml("<font color=#009900>" + (position+1)+ ".</font>" + replyInfo.content));
		imageAdapter = new ImageGridAdapter(context,replyInfo.images);
		imageAdapter.setShowAddButton(false);
		holder.imageGrid.setAdapter(imageAdapter);
		holder.imageGrid.setOnItemClickListener(new ReplyItemClickListener(this));

		holder.timeText.setText(replyInfo.time);
		// Status "0", a null reply or an empty reply hides the answer view. Otherwise the reply
		// HTML is shown, and NetworkImageGetter fetches its images into the text view.
		if(replyInfo.status.equals("0") || replyInfo.reply == null || replyInfo.reply.equals("")){
			holder.replyText.setText(replyInfo.reply);
			holder.replyText.setVisibility(View.GONE);
		} else {
			holder.replyText.setText(Html.fromHtml(replyInfo.reply + "", new NetworkImageGetter(context, holder.replyText), null) );
			holder.replyText.setVisibility(View.VISIBLE);
		}

		return convertView;

	}

	protected void openImagePager(int position, ArrayList<String> imageUrls) {
		Intent intent = new Intent(context, ImagePagerActivity.class);
		// The extras carry the whole image list of the tapped grid and the tapped index.
		intent.putExtra("image_urls", imageUrls);
		intent.putExtra("image_index", position);
		context.startActivity(intent);
	}

	public class ReplyViewHolder{
		public TextView questionText;
		public TextView replyText;
		public TextView timeText;
		public GridView extraGrid;
		public GridView imageGrid;
	}

	public void addReplies(ArrayList<ReplyInfo> replies){
		this.replies.addAll(replies);
	}
}
