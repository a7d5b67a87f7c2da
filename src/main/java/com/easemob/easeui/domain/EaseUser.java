package com.easemob.easeui.domain;

/**
 * A chat user as the chat screens show it: hx id, nick, avatar url and the remark the current user
 * gave it.
 */
public class EaseUser {
	private final String username;
	private String nick;
	private String avatar;
	private String remark;
	private String initialLetter;

	public EaseUser(String username) {
		this.username = username;
	}

	public String getUsername() {
		return username;
	}

	public String getNick() {
		return nick;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * The name to show: the remark first when preferRemark is set, then the nick, then the hx id.
	 */
	public String getDisplayName(boolean preferRemark) {
		if (preferRemark && remark != null && !remark.equals(""))
			return remark;
		if (nick != null && !nick.equals(""))
			return nick;
		return username;
	}

	public String getInitialLetter() {
		return initialLetter;
	}

	public void setInitialLetter(String initialLetter) {
		this.initialLetter = initialLetter;
	}
}
