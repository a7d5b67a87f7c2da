/*
 * Static user helpers built on the profile provider from EaseUiHelper: look up a user, load an
 * avatar, set a nickname, and keep local contacts in step with the avatar and nick attributes that
 * messages carry. Contacts are written through EaseChatManager.saveContact. fetchUserInfo asks the
 * server, and the reply is saved by UserInfoCallback.
 */
package com.easemob.easeui.utils;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.chat.EMMessage;
import com.easemob.easeui.EaseChatManager;
import com.easemob.easeui.controller.EaseUiHelper;
import com.easemob.easeui.domain.EaseUser;
import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.R;
import com.fenrozo.tab.api.ServerApi;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sdcl.util.Logger;

public class UserUtils {
	/**
	 * Read once when the class is initialized, so the provider must be registered before UserUtils
	 * is first used; if it is null, getUser always returns null.
	 */
	static EaseUiHelper.UserProfileProvider userProvider = EaseUiHelper.getInstance().getUserProfileProvider();

	/**
	 * 根据username获取相应user
	 */
	public static EaseUser getUser(String username) {
		return userProvider != null ? userProvider.getUser(username) : null;
	}

	/**
	 * 设置用户头像
	 */
	public static void loadAvatar(Context context, String username, ImageView imageView) {
		EaseUser user = getUser(username);
		// A missing or empty avatar shows the default drawable; errors from ImageLoader are
		// printed and ignored.
		if (user != null && user.getAvatar() != null && !user.getAvatar().equals("")) {
			try {
				ImageLoader.getInstance().displayImage(user.getAvatar(), imageView, MyApplication.roundedHeadOptions);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			if (imageView != null)
				imageView.setImageResource(R.drawable.ease_default_avatar);
		}
	}

	/**
	 * set a user's nickname
	 */
	public static void setUserNick(String username, TextView textView) {
		if (textView != null) {
			EaseUser user = getUser(username);
			// Falls back to the raw username when the user is unknown or has no display name.
			if (user != null && user.getDisplayName(true) != null) {
				textView.setText(user.getDisplayName(true));
			} else {
				textView.setText(username);
			}
		}

	}

	/* 
	 * 插入或更新用户的头像，昵称等...
	 */
	public static void saveUserFromMessage(final EMMessage message) throws Exception{
		
		if (message!=null) {
			
			String hx_id = message.getUserName();
			String head_url = message.getStringAttribute("avatar", "");
			String user_name = message.getStringAttribute("nick", "");
			
			EaseUser localUser = getUser(hx_id);
			// An unknown sender is always saved; a known one only when the message carries a
			// non-empty avatar or nick that differs from the local one.
			boolean needSave = localUser == null;
			if(localUser!=null){
				String local_head = localUser.getAvatar();
				String local_name = localUser.getNick();
				
				if (head_url!=null && !head_url.equals("")) {
					
					if(!head_url.equals(local_head)){
						needSave = true;
					}
				}
				
				if(user_name!=null && !user_name.equals("")){
					
					if(!user_name.equals(local_name)){
						needSave = true;
					}
				}
			}
			
			if(needSave){
				
				EaseUser easeUser = new EaseUser(hx_id);
				// Empty attributes keep the local values: message nick "" with local nick "Li"
				// keeps "Li". The remark is always reset to "".
				easeUser.setNick(user_name.equals("") && localUser != null ? localUser.getNick() : user_name);
				easeUser.setAvatar(head_url.equals("") && localUser != null ? localUser.getAvatar() : head_url);
				easeUser.setRemark("");
				EaseChatManager.getInstance().saveContact(easeUser);
			}
		}
	}
	
	
	/* 
	 * 根据环信id获取该用户的头像地址,昵称等信息
	 */
	public static void fetchUserInfo(Context context,String hx_id){
		
		Logger.debug("getUserInfoByHxId");
		ServerApi api = new ServerApi();
		// sessionKey is turned into a string by concatenation; the reply goes to UserInfoCallback
		// with this context.
		api.userInfoByHxId(context, MyApplication.sessionId, "" + MyApplication.sessionKey, hx_id, new UserInfoCallback(context));
	}

}
