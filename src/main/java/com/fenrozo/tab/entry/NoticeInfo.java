package com.fenrozo.tab.entry;

public class NoticeInfo {
	public String notice_id = "";		//string  		id
	public String title = ""; 			//string 		标题
	public String is_read = "";			//string		是否已读  1 已读 0   未读
	public String effect_time = "";		//string		发布时间
	public String content = ""; 		// string 		内容
	
	@Override
	public String toString() {
		return "notice_id " + notice_id + ",title " + title + ",is_read " + is_read + ",effect_time " + effect_time + ",content " + content;
	}
}
