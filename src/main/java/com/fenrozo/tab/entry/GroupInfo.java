package com.fenrozo.tab.entry;

public class GroupInfo {
	public String group_id = "";		// string	群id
	public int status = 0;					// int		拆红包状态   1手慢了，红包派完了	2不能领取自己发的红包	3.二次领取提示	   4.成功领取
	
	public GroupInfo(){
		
	}
	
	public GroupInfo(String group_id, int status) {
		this.group_id = group_id;
		this.status = status;
	}
	
	

}
