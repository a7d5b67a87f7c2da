// Stand-in for the Easemob chat SDK: a chat group. The server's copy lives in ChatStore.groups; each
// user holds copies made when the group was created, joined or fetched.
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

public class EMGroup {
	final String groupId;
	String groupName;
	final String owner;
	final boolean allowInvites;
	final int maxUsers;
	final List<String> members = new ArrayList<String>();

	EMGroup(String groupId, String groupName, String owner, boolean allowInvites, int maxUsers) {
		this.groupId = groupId;
		this.groupName = groupName;
		this.owner = owner;
		this.allowInvites = allowInvites;
		this.maxUsers = maxUsers;
	}

	EMGroup copy() {
		EMGroup copy = new EMGroup(groupId, groupName, owner, allowInvites, maxUsers);
		copy.members.addAll(members);
		return copy;
	}

	public String getGroupId() {
		return groupId;
	}

	public String getId() {
		return groupId;
	}

	public String getGroupName() {
		return groupName;
	}

	public String getName() {
		return groupName;
	}

	public String getOwner() {
		return owner;
	}

	/** Member ids, the owner first. */
	public List<String> getMembers() {
		return new ArrayList<String>(members);
	}

	public int getAffiliationsCount() {
		return members.size();
	}
}
