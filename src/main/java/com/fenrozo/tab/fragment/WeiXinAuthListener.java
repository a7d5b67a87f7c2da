/*
 * Relays WeChat authorization events from the social SDK to the fragment's handler as codes 0 to
 * 4. On success it requests the WeChat platform profile with a WeiXinUserInfoListener, which
 * carries the flow on to adding the account.
 */
package com.fenrozo.tab.fragment;

import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;

class WeiXinAuthListener implements SocializeListeners.UMAuthListener {
	final WeiXinListFragment fragment;
	final UMSocialService service;

	WeiXinAuthListener(WeiXinListFragment fragment, UMSocialService service) {
		this.fragment = fragment;
		this.service = service;
	}

	@Override
	public void onStart(SHARE_MEDIA media) {
		//授权开始
		fragment.handler.sendEmptyMessage(0);
	}

	@Override
	public void onError(SocializeException error, SHARE_MEDIA media) {
		//授权错误
		fragment.handler.sendEmptyMessage(1);
	}

	@Override
	public void onComplete(Bundle values, SHARE_MEDIA media) {
		// Code 2 is sent before the profile request, so the fetch-start toast comes first.
		fragment.handler.sendEmptyMessage(2);
		// The values Bundle from authorization is not used; the account data comes from this
		// second call.
		service.getPlatformInfo(fragment.getActivity(), SHARE_MEDIA.WEIXIN, new WeiXinUserInfoListener(this));
	}

	@Override
	public void onCancel(SHARE_MEDIA media) {
		//手动取消
		fragment.handler.sendEmptyMessage(4);
	}
}
