package com.easemob.easeui.profile;

import android.content.Context;
import android.net.Uri;

import com.easemob.EMValueCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.easeui.EaseChatManager;
import com.easemob.easeui.domain.EaseUser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Where user profiles (nick, avatar) are kept for the chat: the saved contacts of EaseChatManager, with avatars
 * stored as files of the app.
 */
public class RemoteUserManager {
	private static RemoteUserManager instance;
	private Context context;

	public static synchronized RemoteUserManager getInstance() {
		if (instance == null)
			instance = new RemoteUserManager();
		return instance;
	}

	public void init(Context context) {
		this.context = context.getApplicationContext();
	}

	/**
	 * Profiles of the given users; an unknown user comes back with its hx id alone.
	 */
	public void getContactInfos(List<String> hxids, EMValueCallBack callback) {
		List<EaseUser> users = new ArrayList<EaseUser>();
		for (String hxid : hxids) {
			EaseUser user = EaseChatManager.getInstance().getContactList().get(hxid);
			users.add(user != null ? user : new EaseUser(hxid));
		}
		callback.onSuccess(users);
	}

	public boolean updateNickName(String nick) {
		EaseUser user = currentUser();
		if (user == null)
			return false;
		user.setNick(nick);
		return true;
	}

	/**
	 * Saves the avatar picture and returns its url, or null when it could not be saved.
	 */
	public String uploadAvatar(byte[] data) {
		EaseUser user = currentUser();
		if (user == null || context == null)
			return null;
		File file = new File(context.getFilesDir(), "avatar_" + user.getUsername());
		try {
			FileOutputStream out = new FileOutputStream(file);
			try {
				out.write(data);
			} finally {
				out.close();
			}
		} catch (IOException e) {
			return null;
		}
		String url = Uri.fromFile(file).toString();
		user.setAvatar(url);
		return url;
	}

	public void getCurrentUserInfo(EMValueCallBack callback) {
		getUserInfo(EMChatManager.getInstance().getCurrentUser(), callback);
	}

	public void getUserInfo(String userId, EMValueCallBack<EaseUser> callback) {
		new EaseUserCallback(this, callback).onSuccess(EaseChatManager.getInstance().getContactList().get(userId));
	}

	/**
	 * The logged-in user's saved profile, added to the contacts when missing.
	 */
	private EaseUser currentUser() {
		String username = EMChatManager.getInstance().getCurrentUser();
		if (username == null)
			return null;
		EaseUser user = EaseChatManager.getInstance().getContactList().get(username);
		if (user == null) {
			user = new EaseUser(username);
			EaseChatManager.getInstance().saveContact(user);
		}
		return user;
	}
}
