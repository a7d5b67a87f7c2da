// Stand-in for the Easemob chat SDK: the logged-in user's blacklist, kept in ChatStore. Messages from
// blacklisted users are not delivered to the user.
package com.easemob.chat;

import com.easemob.f.i;

import java.util.ArrayList;
import java.util.List;

public class EMContactManager {
	private static final EMContactManager instance = new EMContactManager();

	public static EMContactManager getInstance() {
		return instance;
	}

	public List<String> getBlackListUsernames() {
		synchronized (ChatStore.class) {
			if (ChatStore.currentUser == null)
				return new ArrayList<String>();
			return new ArrayList<String>(ChatStore.blackList(ChatStore.currentUser));
		}
	}

	public void addUserToBlackList(String username, boolean both) throws i {
		synchronized (ChatStore.class) {
			List<String> list = blackList();
			if (!list.contains(username))
				list.add(username);
		}
	}

	public void deleteUserFromBlackList(String username) throws i {
		synchronized (ChatStore.class) {
			blackList().remove(username);
		}
	}

	private List<String> blackList() throws i {
		if (ChatStore.currentUser == null)
			throw new i("not logged in");
		return ChatStore.blackList(ChatStore.currentUser);
	}
}
