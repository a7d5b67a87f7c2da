package com.easemob.easeui.widget.chatrow;

import android.widget.BaseAdapter;

import com.easemob.chat.EMMessage;

/**
 * Supplies the chat rows of the app's own message kinds. Row types start at 1; 0 means the message
 * gets a built-in row.
 */
public interface CustomChatRowProvider {
	int getCustomChatRowTypeCount();

	int getCustomChatRowType(EMMessage message);

	ChatRow getCustomChatRow(EMMessage message, int position, BaseAdapter adapter);
}
