/*
 * Shows a message that has no custom row. An image shows from its local file and a video as its
 * local thumbnail, and every other kind shows as its text digest. Each bind sets both views'
 * visibility, because a reused row may last have shown the other kind.
 */
package com.easemob.easeui.widget.chatrow;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.VideoMessageBody;
import com.easemob.easeui.utils.CommonUtils;
import com.fenrozo.tab.R;

import java.io.File;

/**
 * The row of every message without a custom row: its text, or the picture or video thumbnail, or
 * the short description of other kinds.
 */
public class TextChatRow extends ChatRow {
	private TextView contentView;
	private ImageView pictureView;

	public TextChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
		super(context, message, position, adapter);
	}

	@Override
	protected int onInflateView(boolean received) {
		return received ? R.layout.ease_row_received_message : R.layout.ease_row_sent_message;
	}

	@Override
	protected void onFindViewById() {
		contentView = (TextView) findViewById(R.id.tv_chatcontent);
		pictureView = (ImageView) findViewById(R.id.chatting_content_iv);
	}

	@Override
	protected void onSetUpView() {
		// Stays null for every body kind except image and video, which sends the message down the
		// digest branch.
		String picture = null;
		if (message.getBody() instanceof ImageMessageBody)
			picture = ((ImageMessageBody) message.getBody()).getLocalUrl();
		else if (message.getBody() instanceof VideoMessageBody)
			picture = ((VideoMessageBody) message.getBody()).getLocalThumb();
		// A local path gives a file URI; the text view is hidden.
		if (picture != null) {
			pictureView.setImageURI(Uri.fromFile(new File(picture)));
			pictureView.setVisibility(View.VISIBLE);
			contentView.setVisibility(View.GONE);
		} else {
			// Text messages and kinds without a picture show their digest; the picture view is
			// hidden.
			contentView.setText(CommonUtils.getMessageDigest(message, context));
			contentView.setVisibility(View.VISIBLE);
			pictureView.setVisibility(View.GONE);
		}
	}
}
