/*
 * Holds the amount of money received as a string, empty by default.
 */
package com.fenrozo.tab.entry;

public class ReciveLuckyMoneyInfo {
	
	public String money = "";			//			string 	收到多少钱

}
