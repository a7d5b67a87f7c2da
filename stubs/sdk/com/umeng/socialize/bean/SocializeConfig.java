// Stand-in for the Umeng social SDK's SocializeConfig: the service configuration the app asks for
// SSO handlers.
package com.umeng.socialize.bean;

import com.umeng.socialize.sso.UMSsoHandler;

public class SocializeConfig {
	/** This stand-in starts no SSO activity, so no handler ever waits for an activity result. */
	public UMSsoHandler getSsoHandler(int requestCode) {
		return null;
	}
}
