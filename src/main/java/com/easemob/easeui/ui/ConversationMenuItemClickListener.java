/*
 * Handles taps on a conversation row's swipe menu. For index 0 it deletes the conversation and its
 * messages in the chat SDK, removes that conversation's note from the device, and then redraws
 * this list and the main activity's business list.
 */
package com.easemob.easeui.ui;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.easeui.store.ConversationRecordDao;
import com.fenrozo.tab.MainActivity;
import com.fenrozo.tab.external.swipemenulistview.SwipeMenu;
import com.fenrozo.tab.external.swipemenulistview.SwipeMenuListView;

/**
 * Deletes the conversation, with its messages, when its delete action (index 0) is tapped.
 */
class ConversationMenuItemClickListener implements SwipeMenuListView.OnMenuItemClickListener {
	final ConversationListFragment fragment;

	ConversationMenuItemClickListener(ConversationListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onMenuItemClick(int position, SwipeMenu menu, int index) {
		if (index != 0)
			return;
		// The conversation is read while the position still points at it. After the refresh below,
		// the same position may hold a different row.
		EMConversation conversation = fragment.conversationListView.getItem(position);
		EMChatManager.getInstance().deleteConversation(conversation.getUserName(), conversation.isGroup(), true);
		new ConversationRecordDao(fragment.getActivity()).remove(conversation.getUserName());
		// The host activity is cast to MainActivity, so this fragment must be shown inside
		// MainActivity.
		fragment.refresh();
		((MainActivity) fragment.getActivity()).refreshBusinessList();
	}
}
