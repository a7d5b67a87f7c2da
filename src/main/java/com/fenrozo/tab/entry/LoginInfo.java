/*
 * Holds what a login returns: an access token, an increment value starting at "0", and two button
 * icon references, all as strings.
 */
package com.fenrozo.tab.entry;

public class LoginInfo {
	public String access_token = "";
	public String increment = "0";
	public String top_img = "";		//      string    顶部按钮图标
	public String moddle_img = "";			//      string    中部按钮图标
	
	@Override
	public String toString() {
		return "LoginInfo [access_token=" + access_token + ", increment="
				+ increment + ", top_img=" + top_img + ", moddle_img="
				+ moddle_img + "]";
	}

}
