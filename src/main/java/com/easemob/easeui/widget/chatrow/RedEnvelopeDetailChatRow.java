package com.easemob.easeui.widget.chatrow;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.easemob.chat.EMMessage;
import com.easemob.easeui.utils.CommonUtils;
import com.fenrozo.tab.R;

/**
 * The centred note that a red envelope was taken (ex_type 2). Users for whom the note says nothing
 * (neither owner nor taker) see no row text.
 */
public class RedEnvelopeDetailChatRow extends ChatRow {
	private TextView tipView;

	public RedEnvelopeDetailChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
		super(context, message, position, adapter);
	}

	@Override
	protected int onInflateView(boolean received) {
		return R.layout.ease_row_red_envelope_tip;
	}

	@Override
	protected void onFindViewById() {
		tipView = (TextView) findViewById(R.id.tip_tv);
	}

	@Override
	protected void onSetUpView() {
		String tip = CommonUtils.getMessageDigest(message, context);
		tipView.setText(tip);
		tipView.setVisibility(tip.equals("") ? View.GONE : View.VISIBLE);
	}
}
