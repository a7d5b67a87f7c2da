package com.easemob.easeui.store;

import com.easemob.easeui.EaseChatManager;
import com.easemob.easeui.domain.EaseUser;

/**
 * Names of the chat users saved as contacts.
 */
public class UserCache {
	private static final UserCache instance = new UserCache();

	public static UserCache getInstance() {
		return instance;
	}

	/**
	 * The name to show for the hx id, or null for a user that is not saved.
	 */
	public String get(String hxId) {
		EaseUser user = hxId == null ? null : EaseChatManager.getInstance().getContactList().get(hxId);
		return user == null ? null : user.getDisplayName(true);
	}
}
