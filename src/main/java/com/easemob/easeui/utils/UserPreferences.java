/*
 * Holds the current chat user's nick and avatar in a lazily created singleton. All access is
 * synchronized, so any thread can read or write these fields.
 */
package com.easemob.easeui.utils;

/**
 * The current chat user's nick and avatar, kept for the process.
 */
public class UserPreferences {
	private static UserPreferences instance;
	private String nick;
	private String avatar;

	public static synchronized UserPreferences getInstance() {
		if (instance == null)
			instance = new UserPreferences();
		return instance;
	}

	/**
	 * Resets both values to null, which is what the getters then return.
	 */
	public synchronized void clearCurrentUserInfo() {
		nick = null;
		avatar = null;
	}

	public synchronized void setCurrentUserNick(String nick) {
		this.nick = nick;
	}

	public synchronized void setCurrentUserAvatar(String avatar) {
		this.avatar = avatar;
	}

	public synchronized String getCurrentUserNick() {
		return nick;
	}

	public synchronized String getCurrentUserAvatar() {
		return avatar;
	}
}
