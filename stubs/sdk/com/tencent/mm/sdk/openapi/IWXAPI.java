// Stand-in for the WeChat SDK's IWXAPI: the app only asks whether WeChat is there.
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {
	boolean isWXAppInstalled();

	boolean isWXAppSupportAPI();
}
