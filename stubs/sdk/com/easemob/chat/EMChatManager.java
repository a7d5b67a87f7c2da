// Stand-in for the Easemob chat SDK: login and logout, the logged-in user's conversations, sending
// messages to users and groups, and the connection and event listeners. Messages go straight into
// each receiver's conversations in ChatStore; events reach listeners on the main thread.
package com.easemob.chat;

import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
	private static final EMChatManager instance = new EMChatManager();
	private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<EMConnectionListener>();
	private final Map<EMEventListener, List<EMNotifierEvent.Event>> eventListeners = new LinkedHashMap<EMEventListener, List<EMNotifierEvent.Event>>();

	public static EMChatManager getInstance() {
		return instance;
	}

	/** The first login of a user name registers it with its password; later logins must give the same password. */
	public void login(final String username, String password, final EMCallBack callback) {
		final String error;
		synchronized (ChatStore.class) {
			if (username == null || username.equals("") || password == null || password.equals("")) {
				error = "username or password is empty";
			} else if (ChatStore.passwords.containsKey(username) && !ChatStore.passwords.get(username).equals(password)) {
				error = "invalid password or username";
			} else {
				error = null;
				ChatStore.passwords.put(username, password);
				ChatStore.currentUser = username;
			}
		}
		ChatStore.mainHandler.post(new Runnable() {
			@Override
			public void run() {
				if (error != null) {
					callback.onError(-1005, error);
					return;
				}
				callback.onSuccess();
				for (EMConnectionListener listener : connectionListeners)
					listener.onConnected();
				ChatStore.deliverPending(username);
			}
		});
	}

	public void logout(boolean unbindDeviceToken, final EMCallBack callback) {
		synchronized (ChatStore.class) {
			ChatStore.currentUser = null;
		}
		if (callback != null) {
			ChatStore.mainHandler.post(new Runnable() {
				@Override
				public void run() {
					callback.onSuccess();
				}
			});
		}
	}

	public String getCurrentUser() {
		synchronized (ChatStore.class) {
			return ChatStore.currentUser;
		}
	}

	/** Sets the nick shown for the logged-in user; false when nobody is logged in. */
	public boolean updateCurrentUserNick(String nick) {
		synchronized (ChatStore.class) {
			if (ChatStore.currentUser == null)
				return false;
			ChatStore.nicks.put(ChatStore.currentUser, nick);
			return true;
		}
	}

	public void loadAllConversations() {
		// Conversations are held in memory by ChatStore, so there is nothing to read in.
	}

	public Hashtable<String, EMConversation> getAllConversations() {
		return ChatStore.conversations(getCurrentUser());
	}

	public EMConversation getConversation(String username) {
		return ChatStore.conversation(getCurrentUser(), username);
	}

	/** Removes the conversation together with its messages, which live only in memory. */
	public boolean deleteConversation(String username, boolean isGroup, boolean deleteMessages) {
		boolean removed = getAllConversations().remove(username) != null;
		if (removed)
			post(EMNotifierEvent.Event.EventConversationListChanged, null);
		return removed;
	}

	public int getUnreadMsgsCount() {
		int count = 0;
		for (EMConversation conversation : getAllConversations().values())
			count += conversation.getUnreadMsgCount();
		return count;
	}

	/**
	 * Sends as the logged-in user. Every receiver (the user, or the group's other members) who has
	 * not blacklisted the sender gets a copy in its conversation and a new-message event.
	 */
	public void sendMessage(final EMMessage message, final EMCallBack callback) {
		String error = null;
		synchronized (ChatStore.class) {
			String from = ChatStore.currentUser;
			String to = message.getTo();
			boolean group = message.getChatType() == EMMessage.ChatType.GroupChat;
			List<String> receivers = new ArrayList<String>();
			if (from == null) {
				error = "not logged in";
			} else if (group) {
				EMGroup server = ChatStore.groups.get(to);
				if (server == null || !server.members.contains(from))
					error = "not a member of group " + to;
				else
					receivers.addAll(server.members);
			} else {
				receivers.add(to);
			}
			if (error == null) {
				message.from = from;
				message.msgTime = System.currentTimeMillis();
				message.direct = EMMessage.Direct.SEND;
				ChatStore.conversation(from, to).addMessage(message, false);
				for (String receiver : receivers) {
					if (receiver.equals(from) || ChatStore.blackList(receiver).contains(from))
						continue;
					final EMMessage received = message.receivedCopy();
					ChatStore.conversation(receiver, group ? to : from).addMessage(received, true);
					ChatStore.deliver(receiver, new Runnable() {
						@Override
						public void run() {
							notifyEvent(EMNotifierEvent.Event.EventNewMessage, received);
						}
					});
				}
			}
		}
		if (callback != null) {
			final String failure = error;
			ChatStore.mainHandler.post(new Runnable() {
				@Override
				public void run() {
					if (failure == null)
						callback.onSuccess();
					else
						callback.onError(-2, failure);
				}
			});
		}
	}

	public void registerEventListener(EMEventListener listener, EMNotifierEvent.Event[] events) {
		synchronized (eventListeners) {
			eventListeners.put(listener, Arrays.asList(events));
		}
	}

	public void unregisterEventListener(EMEventListener listener) {
		synchronized (eventListeners) {
			eventListeners.remove(listener);
		}
	}

	/** A listener added while logged in hears onConnected right away, as the session is up. */
	public void addConnectionListener(final EMConnectionListener listener) {
		if (connectionListeners.contains(listener))
			return;
		connectionListeners.add(listener);
		if (EMChat.getInstance().isLoggedIn()) {
			ChatStore.mainHandler.post(new Runnable() {
				@Override
				public void run() {
					listener.onConnected();
				}
			});
		}
	}

	public void removeConnectionListener(EMConnectionListener listener) {
		connectionListeners.remove(listener);
	}

	void disconnected(int error) {
		for (EMConnectionListener listener : connectionListeners)
			listener.onDisconnected(error);
	}

	private void post(final EMNotifierEvent.Event event, final Object data) {
		ChatStore.mainHandler.post(new Runnable() {
			@Override
			public void run() {
				notifyEvent(event, data);
			}
		});
	}

	void notifyEvent(EMNotifierEvent.Event event, Object data) {
		List<EMEventListener> receivers = new ArrayList<EMEventListener>();
		synchronized (eventListeners) {
			for (Map.Entry<EMEventListener, List<EMNotifierEvent.Event>> entry : eventListeners.entrySet()) {
				if (entry.getValue().contains(event))
					receivers.add(entry.getKey());
			}
		}
		for (EMEventListener listener : receivers)
			listener.onEvent(new EMNotifierEvent(event, data));
	}
}
