/*
 * Opens the chat screen for the tapped conversation row. The conversation's user or group id goes
 * in the "userId" extra, and "chatType" is 2 for a group and 1 for a single user, the same codes
 * EaseChatFragment uses for its chatType.
 */
package com.easemob.easeui.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.easemob.chat.EMConversation;

/**
 * Opens the tapped conversation in the chat screen.
 */
class ConversationItemClickListener implements AdapterView.OnItemClickListener {
	final ConversationListFragment fragment;

	ConversationItemClickListener(ConversationListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		EMConversation conversation = fragment.conversationListView.getItem(position);
		Intent intent = new Intent(fragment.getActivity(), ChatActivity.class);
		intent.putExtra("userId", conversation.getUserName());
		intent.putExtra("chatType", conversation.isGroup() ? 2 : 1);
		fragment.startActivity(intent);
	}
}
