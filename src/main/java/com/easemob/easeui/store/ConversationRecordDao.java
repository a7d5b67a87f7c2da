package com.easemob.easeui.store;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Notes kept on the device for each conversation (such as group invitations), by user or group id.
 */
public class ConversationRecordDao {
	private final SharedPreferences records;

	public ConversationRecordDao(Context context) {
		records = context.getSharedPreferences("ease_conversation_records", Context.MODE_PRIVATE);
	}

	public void remove(String username) {
		records.edit().remove(username).commit();
	}
}
