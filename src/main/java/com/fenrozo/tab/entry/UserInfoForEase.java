/*
 * Holds a user's hx_id, name, head image, duty, role and membership flags, address, user id and
 * phone; three constructors fill different subsets of these.
 */
package com.fenrozo.tab.entry;

public class UserInfoForEase {
	public String hx_id = "";
	public String user_name = "";
	public String head_url = "";
	public String duty = "";
	// 1是组员，0是向导
	public int is_child = 0;
	// 会员 1-是；0-否
	public int member = 0;
	//住址
	public String address = "";
	//用户ID
	public String user_id = "";
	/**
	 * The only field with no initializer, so it is null unless a constructor argument or a direct
	 * write sets it.
	 */
	public String mobile_no;

	/**
	 * Leaves every field at its default, including a null mobile_no.
	 */
	public UserInfoForEase() {

	}

	/**
	 * Sets six fields; is_child stays 0, and address and user_id stay empty.
	 */
	public UserInfoForEase(String hx_id, String user_name, String head_url,
			String duty, int member, String mobile_no) {
		this.hx_id = hx_id;
		this.user_name = user_name;
		this.head_url = head_url;
		this.duty = duty;
		this.member = member;
		this.mobile_no = mobile_no;
	}
	
	/**
	 * Sets all nine fields from its arguments.
	 */
	public UserInfoForEase(String hx_id, String user_name, String head_url,
			String duty, int is_child, int member,String mobile_no,String address,String user_id) {
		this.hx_id = hx_id;
		this.user_name = user_name;
		this.head_url = head_url;
		this.duty = duty;
		this.is_child = is_child;
		this.member = member;
		this.mobile_no = mobile_no;
		this.address = address;
		this.user_id = user_id;
	}

	/**
	 * Labels differ from field names: user_name prints as nick_name, head_url as photo_url and
	 * duty as honor; is_child, address and user_id are omitted.
	 */
	@Override
	public String toString() {
		return "UserInfoForEase [hx_id=" + hx_id + ", nick_name=" + user_name
				+ ", photo_url=" + head_url + ", honor=" + duty + ", member="
				+ member + ", mobile_no=" + mobile_no + "]";
	}

}
