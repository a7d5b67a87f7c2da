/*
 * Carries blacklist entries as strings in a list that starts empty, not null.
 */
package com.fenrozo.tab.entry;

import java.util.ArrayList;

public class BlackListInfo {
	public ArrayList<String> blackList = new ArrayList<String>();
//	 string   	新黑名单（数组，添加后返回）
}
