/*
 * Holds one bank card record as public string fields that all start as empty strings, so a new
 * record has no null fields; toString prints six of them in one line.
 */
package com.fenrozo.tab.entry;

public class BankCardInfo {
	public String bank_id = "";			//			string	银行id
	public String bank_name = "";		//			string	银行名称
	public String card_type = "";		//			string	银行卡类型
	public String card_num = "";		//			string	银行卡号
	public String bank_logo = "";		//			string	银行logo
	public String config = "";	
	public String owner_name = "";
	
	@Override
	public String toString() {
		return "BankCardInfo [bank_id=" + bank_id + ", bank_name=" + bank_name
				+ ", card_type=" + card_type + ", card_num=" + card_num
				+ ", bank_logo=" + bank_logo + ", config=" + config + "]";
	}
}
