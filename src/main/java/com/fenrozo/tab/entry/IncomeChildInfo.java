/*
 * Holds one task income line, with its task id, title, time and money all kept as strings and
 * listed by toString.
 */
package com.fenrozo.tab.entry;

public class IncomeChildInfo {
	public String task_id = "";
	public String title = "";
	public String etime = "";
	public String money = "";
	
	@Override
	public String toString() {
		return "IncomeChildInfo [task_id=" + task_id + ", title=" + title
				+ ", etime=" + etime + ", money=" + money + "]";
	}

}
