// Stand-in for the Umeng social SDK's Log switch: when LOG is true the share service logs what it does.
package com.umeng.socialize.utils;

public class Log {
	public static boolean LOG = false;
}
