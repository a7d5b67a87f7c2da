// Stand-in for the Easemob chat SDK: the SDK entry point; tells whether a chat session exists.
package com.easemob.chat;

public class EMChat {
	private static final EMChat instance = new EMChat();

	public static EMChat getInstance() {
		return instance;
	}

	public boolean isLoggedIn() {
		synchronized (ChatStore.class) {
			return ChatStore.currentUser != null;
		}
	}
}
