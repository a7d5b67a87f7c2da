package com.fenrozo.tab.entry;

public class AddLuckyMoneyInfo {
	public String luckymoney_id = "";
	public int send_type = 1;
	
//  luckymoney_id		string 	转发的拆红包id
//	send_type			int    发送红包类型   1群聊红包		2单独红包
}
