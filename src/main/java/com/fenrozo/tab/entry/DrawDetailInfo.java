/*
 * Describes one withdrawal record with eight string fields, made either empty, with every field an
 * empty string, or filled at once by the full constructor.
 */
package com.fenrozo.tab.entry;

public class DrawDetailInfo {
	public String money = "";		//钱数
	public String type = "";			//类型
	public String apply_time = "";		//时间
	public String status = "";			//申请状态
	public String finish_time = "";		//完成时间
	public String nick_name = "";		//微信
	public String bank_no = "";			//储蓄卡
	public String bank_name = "";		//开户行
	
	public DrawDetailInfo(){}
	
	public DrawDetailInfo(String money, String type, String apply_time,
			String status, String finish_time, String nick_name,
			String bank_no, String bank_name) {
		super();
		this.money = money;
		this.type = type;
		this.apply_time = apply_time;
		this.status = status;
		this.finish_time = finish_time;
		this.nick_name = nick_name;
		this.bank_no = bank_no;
		this.bank_name = bank_name;
	}
	
	@Override
	public String toString() {
		// Returns an empty string for every instance, so logging this object shows no field
		// values.
		return "";
	}

}
