package com.easemob.easeui.ui;

import com.easemob.chat.EMMessage;
import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.entry.LuckyMoneyStatusInfo;
import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.fenrozo.tab.util.LoadingDialog;
import com.sdcl.util.ToastUtil;

/**
 * Opens a tapped red envelope once its status is known: the detail page when the user already took
 * a share or sent it in a single chat (and so cannot take it), else the grab page.
 */
class RedEnvelopeInfoCallback implements ResultCallback {
	final ChatFragment fragment;
	final LoadingDialog loadingDialog;
	final String cachedName;
	final boolean isFromSelf;
	final String nick;
	final int type;
	final String icon;
	final String content;
	final String redEnvelopeId;
	final EMMessage message;

	RedEnvelopeInfoCallback(ChatFragment fragment, LoadingDialog loadingDialog, String cachedName, boolean isFromSelf,
			String nick, int type, String icon, String content, String redEnvelopeId, EMMessage message) {
		this.fragment = fragment;
		this.loadingDialog = loadingDialog;
		this.cachedName = cachedName;
		this.isFromSelf = isFromSelf;
		this.nick = nick;
		this.type = type;
		this.icon = icon;
		this.content = content;
		this.redEnvelopeId = redEnvelopeId;
		this.message = message;
	}

	@Override
	public void onResult(HttpResult result) {
		loadingDialog.dismiss();
		if (!result.result) {
			if (!MyApplication.isRetryableError(result.code))
				ToastUtil.show(fragment.getActivity(), "" + result.message);
			return;
		}
		LuckyMoneyStatusInfo info = (LuckyMoneyStatusInfo) result.data;
		// The saved contact name wins over the nick the message carries.
		String name = cachedName != null && !cachedName.equals("") ? cachedName : nick;
		boolean expired = info.is_expire == 1;
		if (info.is_recive == 1 || (isFromSelf && fragment.chatType == 1)) {
			fragment.openGetRedEnvelope(info.luckmoney_status, info.is_recive, type, name, icon, content, redEnvelopeId,
					isFromSelf, expired);
		} else {
			fragment.openGrabRedEnvelope(fragment.chatType, info.luckmoney_status, type, name, icon, content,
					redEnvelopeId, isFromSelf, message.getFrom(), name, expired);
		}
	}
}
