package com.easemob.easeui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.GroupChangeListener;
import com.easemob.easeui.controller.EaseNotifier;
import com.easemob.easeui.controller.EaseUiHelper;
import com.easemob.easeui.domain.EaseUser;
import com.easemob.easeui.profile.ContactManager;
import com.fenrozo.tab.MainActivity;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * The app's chat helper: the logged-in chat user, the saved contacts (nick, avatar, remark), the
 * profile manager, logout, and the group events turned into the app's "action_group_changed"
 * broadcast.
 */
public class EaseChatManager {
	private static EaseChatManager instance;
	private final Map<String, EaseUser> contacts = new Hashtable<String, EaseUser>();
	private final ContactManager profileManager = new ContactManager();
	private String currentUserName;
	private boolean groupListenerRegistered;

	public static synchronized EaseChatManager getInstance() {
		if (instance == null)
			instance = new EaseChatManager();
		return instance;
	}

	/**
	 * Remembers the hx id the chat is logged in with.
	 */
	public void setCurrentUserName(String hxId) {
		currentUserName = hxId;
	}

	public String getCurrentUserName() {
		return currentUserName;
	}

	/**
	 * Registers, once, the group listener that tells the app's screens about group changes, and the
	 * connection listener that hands a login on another device or a removed account to the main screen.
	 */
	public synchronized void registerGroupAndConnectionListeners() {
		if (groupListenerRegistered)
			return;
		groupListenerRegistered = true;
		EMGroupManager.getInstance().addGroupChangeListener(new GroupBroadcaster());
		EMChatManager.getInstance().addConnectionListener(new EMConnectionListener() {
			@Override
			public void onConnected() {
			}

			@Override
			public void onDisconnected(int error) {
				if (error == -1014)
					showMain("conflict");
				else if (error == -1023)
					showMain("account_removed");
			}
		});
	}

	/**
	 * Brings the main screen up (singleTask, so the running one gets it in onNewIntent) with the flag.
	 */
	void showMain(String flag) {
		Context context = EaseUiHelper.getInstance().getContext();
		context.startActivity(new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra(flag, true));
	}

	/**
	 * Called when the groups were synced with the server.
	 */
	public void onGroupsSynced() {
		broadcastGroupChange();
	}

	/**
	 * Logs out of the chat and forgets the chat user and its contacts.
	 */
	public void logout(boolean unbindDeviceToken, final EMCallBack callback) {
		EMChatManager.getInstance().logout(unbindDeviceToken, new EMCallBack() {
			@Override
			public void onSuccess() {
				currentUserName = null;
				contacts.clear();
				profileManager.reset();
				if (callback != null)
					callback.onSuccess();
			}

			@Override
			public void onError(int code, String message) {
				if (callback != null)
					callback.onError(code, message);
			}

			@Override
			public void onProgress(int progress, String status) {
			}
		});
	}

	public void pushActivity(Activity activity) {
		EaseUiHelper.getInstance().pushActivity(activity);
	}

	public void popActivity(Activity activity) {
		EaseUiHelper.getInstance().popActivity(activity);
	}

	public EaseNotifier getNotifier() {
		return EaseUiHelper.getInstance().getNotifier();
	}

	/**
	 * True while a chat session exists.
	 */
	public boolean isConnected() {
		return EMChat.getInstance().isLoggedIn();
	}

	public ContactManager getUserProfileManager() {
		return profileManager;
	}

	/**
	 * The saved contacts by hx id.
	 */
	public Map<String, EaseUser> getContactList() {
		return contacts;
	}

	public void saveContact(EaseUser user) {
		contacts.put(user.getUsername(), user);
	}

	public void saveContactList(List<EaseUser> users) {
		for (EaseUser user : users)
			saveContact(user);
	}

	void broadcastGroupChange() {
		Context context = EaseUiHelper.getInstance().getContext();
		if (context != null)
			LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("action_group_changed"));
	}

	private class GroupBroadcaster implements GroupChangeListener {
		@Override
		public void onInvitationReceived(String groupId, String groupName, String inviter, String reason) {
			broadcastGroupChange();
		}

		@Override
		public void onApplicationReceived(String groupId, String groupName, String applicant, String reason) {
			broadcastGroupChange();
		}

		@Override
		public void onApplicationAccept(String groupId, String groupName, String accepter) {
			broadcastGroupChange();
		}

		@Override
		public void onApplicationDeclined(String groupId, String groupName, String decliner, String reason) {
		}

		@Override
		public void onInvitationAccpted(String groupId, String inviter, String reason) {
			broadcastGroupChange();
		}

		@Override
		public void onInvitationDeclined(String groupId, String invitee, String reason) {
		}

		@Override
		public void onUserRemoved(String groupId, String groupName) {
			broadcastGroupChange();
		}

		@Override
		public void onGroupDestroy(String groupId, String groupName) {
			broadcastGroupChange();
		}
	}
}
