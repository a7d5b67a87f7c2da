/*
 * Holds income totals and the user balance as strings, starting at "0", plus a list of per-task
 * income entries.
 */
package com.fenrozo.tab.entry;

import java.util.ArrayList;

public class IncomeInfo {
	
	public String today_income = "0";			//	string	今日收益
	public String total_income = "0";			//	string	所有可提现收益
	public String user_money = "0";				//	string	用户余额
	public int profit_space = 0;				//	int	    赚钱明天   1赚钱   2明天
	
	/**
	 * The list starts empty, not null; printing this object prints each entry through its own
	 * toString.
	 */
	public ArrayList<IncomeChildInfo> task_list = new ArrayList<IncomeChildInfo>();
		 
	@Override
	public String toString() {
		return "IncomeInfo [today_income=" + today_income + ", total_income="
				+ total_income + ", user_money=" + user_money
				+ ", profit_space=" + profit_space + ", task_list=" + task_list
				+ "]";
	};

}
