// Stand-in for the Easemob chat SDK: the chat server's memory, shared by all managers. It holds the
// accounts, the groups, every user's local group copies, conversations and blacklist, and the events
// kept for users who are not logged in. Everything stays in this process; there is no network.
package com.easemob.chat;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ChatStore {
	static final Handler mainHandler = new Handler(Looper.getMainLooper());
	static final Map<String, String> passwords = new HashMap<String, String>();
	static final Map<String, String> nicks = new HashMap<String, String>();
	static final Map<String, EMGroup> groups = new LinkedHashMap<String, EMGroup>();
	private static final Map<String, Map<String, EMGroup>> localGroups = new HashMap<String, Map<String, EMGroup>>();
	private static final Map<String, Hashtable<String, EMConversation>> conversations = new HashMap<String, Hashtable<String, EMConversation>>();
	private static final Map<String, List<String>> blackLists = new HashMap<String, List<String>>();
	private static final Map<String, List<Runnable>> pendingEvents = new HashMap<String, List<Runnable>>();
	static String currentUser;
	private static long lastGroupId;

	private ChatStore() {
	}

	/** Groups the user holds locally, by id (empty, and not kept, for no user). */
	static synchronized Map<String, EMGroup> localGroups(String user) {
		Map<String, EMGroup> map = localGroups.get(user);
		if (map == null) {
			map = new LinkedHashMap<String, EMGroup>();
			if (user != null)
				localGroups.put(user, map);
		}
		return map;
	}

	static synchronized Hashtable<String, EMConversation> conversations(String user) {
		Hashtable<String, EMConversation> table = conversations.get(user);
		if (table == null) {
			table = new Hashtable<String, EMConversation>();
			if (user != null)
				conversations.put(user, table);
		}
		return table;
	}

	/** The user's conversation with a user or group, created when missing. */
	static synchronized EMConversation conversation(String user, String username) {
		Hashtable<String, EMConversation> table = conversations(user);
		EMConversation conversation = table.get(username);
		if (conversation == null) {
			conversation = new EMConversation(username, groups.containsKey(username));
			table.put(username, conversation);
		}
		return conversation;
	}

	static synchronized List<String> blackList(String user) {
		List<String> list = blackLists.get(user);
		if (list == null) {
			list = new ArrayList<String>();
			blackLists.put(user, list);
		}
		return list;
	}

	/** Numeric ids like the chat server's, unique within the process. */
	static synchronized String newGroupId() {
		lastGroupId = Math.max(lastGroupId + 1, System.currentTimeMillis());
		return String.valueOf(lastGroupId);
	}

	/** Runs the event on the main thread now if the user is logged in, else after the user's next login. */
	static synchronized void deliver(String user, Runnable event) {
		if (user.equals(currentUser)) {
			mainHandler.post(event);
		} else {
			List<Runnable> list = pendingEvents.get(user);
			if (list == null) {
				list = new ArrayList<Runnable>();
				pendingEvents.put(user, list);
			}
			list.add(event);
		}
	}

	static synchronized void deliverPending(String user) {
		List<Runnable> list = pendingEvents.remove(user);
		if (list != null) {
			for (Runnable event : list)
				mainHandler.post(event);
		}
	}

	/**
	 * The chat server ends the user's session, as when the account logged in on another device
	 * (-1014) or was removed (-1023), and tells the connection listeners that code on the main thread.
	 */
	public static synchronized void endSession(String user, final int error) {
		if (!user.equals(currentUser))
			return;
		currentUser = null;
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				EMChatManager.getInstance().disconnected(error);
			}
		});
	}
}
