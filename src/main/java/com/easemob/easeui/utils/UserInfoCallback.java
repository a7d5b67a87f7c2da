/*
 * Handles the server reply to a user-info lookup started by UserUtils.fetchUserInfo. On success it
 * saves each returned user as a contact with nick, avatar and an empty remark. On failure it shows
 * the server message in a toast unless MyApplication marks the error code as retryable.
 */
package com.easemob.easeui.utils;

import android.content.Context;

import com.easemob.easeui.domain.EaseUser;
import com.easemob.easeui.EaseChatManager;
import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.fenrozo.tab.entry.UserInfoForEase;
import com.sdcl.util.Logger;
import com.sdcl.util.ToastUtil;

import java.util.ArrayList;

final class UserInfoCallback implements ResultCallback{
	
	final Context context;
	
	UserInfoCallback(Context context){
		this.context = context;
	}

	@Override
	public void onResult(HttpResult result) {
		
		if (result.result) {

			// result.data is cast unchecked to a list of UserInfoForEase; a null list is skipped.
			ArrayList<UserInfoForEase> users = (ArrayList<UserInfoForEase>)result.data;
			if(users!=null){
				
				Logger.info(""+users.toString());
				// An exception while saving stops the loop, and contacts saved earlier in the loop
				// stay saved.
				try {
					for (UserInfoForEase info : users) {
						
						EaseUser easeUser = new EaseUser(info.hx_id);
						easeUser.setNick(info.user_name);
						easeUser.setAvatar(info.head_url);
						easeUser.setRemark("");
						EaseChatManager.getInstance().saveContact(easeUser);
					}
				} catch (Exception e) {
					
					e.printStackTrace();
				}
			}
		} else {

			if (!MyApplication.isRetryableError(result.code)) {

				ToastUtil.show(context, "" + result.message);
			}
		}
	}
}
