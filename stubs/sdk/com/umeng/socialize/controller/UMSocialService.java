// Stand-in for the Umeng social SDK's UMSocialService: shares and WeChat sign-in send nothing
// anywhere; they answer from system properties so the app's listeners run as after a real share or
// sign-in:
//   stub.share.result   "cancelled" makes every share end as cancelled by the user (status 40000);
//                       anything else, or unset, makes it complete (status 200).
//   stub.wechat.account the account a WeChat sign-in returns, as key=value pairs joined by '&'
//                       (e.g. openid=o1&nickname=Tom&sex=1&headimgurl=http://h/a.png&city=Xi'an);
//                       unset or empty means the user cancels the sign-in.
package com.umeng.socialize.controller;

import android.content.Context;
import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.BaseShareContent;
import com.umeng.socialize.utils.Log;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class UMSocialService {
	private final String descriptor;
	private final SocializeConfig config = new SocializeConfig();
	private final Map<SHARE_MEDIA, BaseShareContent> contents = new EnumMap<SHARE_MEDIA, BaseShareContent>(SHARE_MEDIA.class);
	private final Set<SHARE_MEDIA> authorized = EnumSet.noneOf(SHARE_MEDIA.class);

	UMSocialService(String descriptor) {
		this.descriptor = descriptor;
	}

	public SocializeConfig getConfig() {
		return config;
	}

	public void setShareMedia(BaseShareContent content) {
		contents.put(content.platform, content);
	}

	public void postShare(Context context, SHARE_MEDIA platform, SocializeListeners.SnsPostListener listener) {
		listener.onStart();
		int status = "cancelled".equals(System.getProperty("stub.share.result")) ? 40000 : 200;
		BaseShareContent content = contents.get(platform);
		if (Log.LOG) {
			android.util.Log.d("UMSocialService", "share to " + platform + ": " + (content == null ? "no content"
					: content.title + " " + content.targetUrl) + " -> " + status);
		}
		listener.onComplete(platform, status, new SocializeEntity(descriptor));
	}

	public void doOauthVerify(Context context, SHARE_MEDIA platform, SocializeListeners.UMAuthListener listener) {
		listener.onStart(platform);
		Map<String, Object> account = account();
		if (account == null) {
			listener.onCancel(platform);
			return;
		}
		Bundle values = new Bundle();
		for (Map.Entry<String, Object> e : account.entrySet()) {
			values.putString(e.getKey(), String.valueOf(e.getValue()));
		}
		authorized.add(platform);
		listener.onComplete(values, platform);
	}

	/** Answers 200 with the signed-in account, or -101 (not authorised) before a sign-in. */
	public void getPlatformInfo(Context context, SHARE_MEDIA platform, SocializeListeners.UMDataListener listener) {
		listener.onStart();
		Map<String, Object> account = authorized.contains(platform) ? account() : null;
		listener.onComplete(account == null ? -101 : 200, account);
	}

	private static Map<String, Object> account() {
		String setting = System.getProperty("stub.wechat.account", "");
		if (setting.length() == 0) {
			return null;
		}
		Map<String, Object> info = new LinkedHashMap<String, Object>();
		for (String pair : setting.split("&")) {
			int eq = pair.indexOf('=');
			String key = pair.substring(0, eq);
			String value = pair.substring(eq + 1);
			// WeChat reports sex as a number.
			info.put(key, key.equals("sex") ? (Object) Integer.valueOf(value) : value);
		}
		return info;
	}
}
