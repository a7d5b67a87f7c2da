/*
 * Shows a red envelope message as a bubble holding the envelope's wish. It picks the received or
 * sent layout by direction. The shared bubble click in ChatRow reports the tap.
 */
package com.easemob.easeui.widget.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.easemob.chat.EMMessage;
import com.fenrozo.tab.R;

/**
 * A red envelope message (ex_type 1): a bubble with the envelope's wish; tapping it opens the
 * envelope.
 */
public class RedEnvelopeChatRow extends ChatRow {
	private TextView descView;

	public RedEnvelopeChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
		super(context, message, position, adapter);
	}

	@Override
	protected int onInflateView(boolean received) {
		// The direction decides which side of the chat the bubble sits on.
		return received ? R.layout.ease_row_received_red_envelope : R.layout.ease_row_sent_red_envelope;
	}

	@Override
	protected void onFindViewById() {
		descView = (TextView) findViewById(R.id.tv_desc);
	}

	@Override
	protected void onSetUpView() {
		// A missing "desc" attribute falls back to "" and is then treated like an empty wish.
		String desc = message.getStringAttribute("desc", "");
		// An empty wish shows the default message string.
		descView.setText(desc.equals("") ? context.getString(R.string.hand_out_red_envelope_def_msg) : desc);
	}
}
