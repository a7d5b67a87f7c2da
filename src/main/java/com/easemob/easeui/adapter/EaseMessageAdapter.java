/*
 * Shows the messages of one conversation as chat rows in a list view; refresh swaps in a whole new
 * message list. An item's view type comes first from the optional custom row provider and
 * otherwise from the message direction. getView builds a custom row for types above 1 and a text
 * row for the rest, and then binds the message and the fragment's listener to the row.
 */
package com.easemob.easeui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.easemob.chat.EMMessage;
import com.easemob.easeui.ui.EaseChatFragment;
import com.easemob.easeui.widget.chatrow.ChatRow;
import com.easemob.easeui.widget.chatrow.CustomChatRowProvider;
import com.easemob.easeui.widget.chatrow.TextChatRow;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages of one conversation as chat rows. View types 0 (sent) and 1 (received) are the
 * built-in rows; a custom row type t of the provider becomes view type t + 1.
 */
public class EaseMessageAdapter extends BaseAdapter {
	private final Context context;
	private final CustomChatRowProvider provider;
	private final EaseChatFragment.ChatFragmentListener listener;
	private List<EMMessage> messages = new ArrayList<EMMessage>();

	public EaseMessageAdapter(Context context, CustomChatRowProvider provider, EaseChatFragment.ChatFragmentListener listener) {
		this.context = context;
		this.provider = provider;
		this.listener = listener;
	}

	public void refresh(List<EMMessage> messages) {
		this.messages = messages;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public EMMessage getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// The two built-in types plus one for each custom type, so a provider with 3 custom types
		// gives 5.
		return 2 + (provider == null ? 0 : provider.getCustomChatRowTypeCount());
	}

	@Override
	public int getItemViewType(int position) {
		EMMessage message = getItem(position);
		// A custom type of 0 or less means no custom row. Custom type 1 becomes view type 2 and
		// custom type 3 becomes view type 4, so custom types never collide with the built-in 0 and
		// 1.
		int custom = provider == null ? 0 : provider.getCustomChatRowType(message);
		if (custom > 0)
			return custom + 1;
		return message.direct == EMMessage.Direct.RECEIVE ? 1 : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		EMMessage message = getItem(position);
		ChatRow row = (ChatRow) convertView;
		if (row == null) {
			// A row is built here only when nothing was recycled. A recycled row is only rebound
			// through setUpView.
			if (getItemViewType(position) > 1)
				row = provider.getCustomChatRow(message, position, this);
			else
				row = new TextChatRow(context, message, position, this);
		}
		row.setUpView(message, position, listener);
		return row;
	}
}
