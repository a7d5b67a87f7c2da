/*
 * Holds an account id and its password as two strings that default to empty.
 */
package com.fenrozo.tab.entry;

public class HxAccountInfo {
	public String hx_id = "";			//string     环信id
	public String hx_pwd = "";		//			string     环信密码
	
	@Override
	public String toString() {
		return "HxAccountInfo [hx_id=" + hx_id + ", hx_pwd=" + hx_pwd + "]";
	}

}
