package com.fenrozo.tab.entry;

public class LuckyMoneyStatusInfo {
	public int luckmoney_status = 0;     	//红包状态码                  
											//1 正常返回
	public int is_recive = 0;				//是否已领取    0 未领取   1 已领取
	public int is_expire = 0;			 	//是否已过期    0 未过期   1 已过期
	public String msg = "";					//错误信息
}
