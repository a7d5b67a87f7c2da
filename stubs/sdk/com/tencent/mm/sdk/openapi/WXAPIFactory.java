// Stand-in for the WeChat SDK's WXAPIFactory: WeChat counts as installed (and supporting the API)
// when the system property stub.wechat.installed is "true"; unset means not installed.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public class WXAPIFactory {
	public static IWXAPI createWXAPI(Context context, String appId) {
		return new IWXAPI() {
			@Override
			public boolean isWXAppInstalled() {
				return Boolean.getBoolean("stub.wechat.installed");
			}

			@Override
			public boolean isWXAppSupportAPI() {
				return isWXAppInstalled();
			}
		};
	}
}
