// Stand-in for the Easemob chat SDK: private groups on the chat server (ChatStore) and the logged-in
// user's local copies of them. The blocking calls change the server at once; the users they affect
// hear of it through their GroupChangeListeners.
package com.easemob.chat;

import com.easemob.EMValueCallBack;
import com.easemob.f.i;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMGroupManager {
	private static final EMGroupManager instance = new EMGroupManager();
	private final List<GroupChangeListener> listeners = new CopyOnWriteArrayList<GroupChangeListener>();

	private interface Call {
		void on(GroupChangeListener listener);
	}

	public static EMGroupManager getInstance() {
		return instance;
	}

	public void addGroupChangeListener(GroupChangeListener listener) {
		if (!listeners.contains(listener))
			listeners.add(listener);
	}

	public void removeGroupChangeListener(GroupChangeListener listener) {
		listeners.remove(listener);
	}

	public void loadAllGroups() {
		// Local groups are held in memory by ChatStore, so there is nothing to read in.
	}

	public List<EMGroup> getAllGroups() {
		synchronized (ChatStore.class) {
			return new ArrayList<EMGroup>(local().values());
		}
	}

	public EMGroup getGroup(String groupId) {
		synchronized (ChatStore.class) {
			return local().get(groupId);
		}
	}

	public EMGroup getGroupFromServer(String groupId) throws i {
		synchronized (ChatStore.class) {
			currentUser();
			return server(groupId).copy();
		}
	}

	public void createOrUpdateLocalGroup(EMGroup group) {
		synchronized (ChatStore.class) {
			local().put(group.groupId, group);
		}
	}

	/** Replaces the local groups by copies of the server groups the user belongs to. */
	public void asyncGetGroupsFromServer(final EMValueCallBack<List<EMGroup>> callback) {
		final List<EMGroup> joined = new ArrayList<EMGroup>();
		final String user;
		synchronized (ChatStore.class) {
			user = ChatStore.currentUser;
			if (user != null) {
				local().clear();
				for (EMGroup group : ChatStore.groups.values()) {
					if (group.members.contains(user)) {
						joined.add(group.copy());
						local().put(group.groupId, group.copy());
					}
				}
			}
		}
		ChatStore.mainHandler.post(new Runnable() {
			@Override
			public void run() {
				if (user == null)
					callback.onError(-2, "not logged in");
				else
					callback.onSuccess(joined);
			}
		});
	}

	/** The logged-in user becomes the owner; the members join at once and are told by invitation. */
	public EMGroup createPrivateGroup(String groupName, String desc, String[] members, boolean allowInvites, int maxUsers) throws i {
		// The desc argument is ignored in this stub, unlike the SDK, which keeps it as the group's
		// description.
		synchronized (ChatStore.class) {
			String owner = currentUser();
			EMGroup group = new EMGroup(ChatStore.newGroupId(), groupName, owner, allowInvites, maxUsers);
			group.members.add(owner);
			join(group, members, owner, null);
			return local().get(group.groupId);
		}
	}

	/** Only the owner adds users directly. */
	public void addUsersToGroup(String groupId, String[] users) throws i {
		synchronized (ChatStore.class) {
			String user = currentUser();
			EMGroup group = server(groupId);
			if (!group.owner.equals(user))
				throw new i("only the group owner can add members");
			join(group, users, user, null);
		}
	}

	/** Members may invite when the group allows it; private-group invitations are accepted at once. */
	public void inviteUser(String groupId, String[] users, String reason) throws i {
		synchronized (ChatStore.class) {
			String user = currentUser();
			EMGroup group = server(groupId);
			if (!group.owner.equals(user) && !(group.allowInvites && group.members.contains(user)))
				throw new i("not allowed to invite members");
			join(group, users, user, reason);
		}
	}

	public void removeUserFromGroup(final String groupId, final String username) throws i {
		synchronized (ChatStore.class) {
			String user = currentUser();
			final EMGroup group = server(groupId);
			if (!group.owner.equals(user))
				throw new i("only the group owner can remove members");
			if (username.equals(group.owner) || !group.members.remove(username))
				throw new i(username + " cannot be removed from the group");
			local().put(groupId, group.copy());
			tell(username, new Runnable() {
				@Override
				public void run() {
					local().remove(groupId);
				}
			}, new Call() {
				@Override
				public void on(GroupChangeListener listener) {
					listener.onUserRemoved(groupId, group.groupName);
				}
			}, null);
		}
	}

	public void changeGroupName(String groupId, String groupName) throws i {
		synchronized (ChatStore.class) {
			String user = currentUser();
			EMGroup group = server(groupId);
			if (!group.owner.equals(user))
				throw new i("only the group owner can rename the group");
			group.groupName = groupName;
			local().put(groupId, group.copy());
		}
	}

	public void exitFromGroup(String groupId) throws i {
		synchronized (ChatStore.class) {
			String user = currentUser();
			EMGroup group = server(groupId);
			if (group.owner.equals(user))
				throw new i("the owner cannot leave the group, only dissolve it");
			if (!group.members.remove(user))
				throw new i("not a member of group " + groupId);
			local().remove(groupId);
		}
	}

	/** Dissolves the group; the other members still hold it locally while their listeners run. */
	public void exitAndDeleteGroup(final String groupId) throws i {
		synchronized (ChatStore.class) {
			String user = currentUser();
			final EMGroup group = server(groupId);
			if (!group.owner.equals(user))
				throw new i("only the group owner can dissolve the group");
			ChatStore.groups.remove(groupId);
			local().remove(groupId);
			for (String member : group.members) {
				if (member.equals(user))
					continue;
				tell(member, null, new Call() {
					@Override
					public void on(GroupChangeListener listener) {
						listener.onGroupDestroy(groupId, group.groupName);
					}
				}, new Runnable() {
					@Override
					public void run() {
						local().remove(groupId);
					}
				});
			}
		}
	}

	private void join(final EMGroup group, String[] users, final String inviter, final String reason) throws i {
		List<String> added = new ArrayList<String>();
		for (String member : users) {
			if (!group.members.contains(member) && !added.contains(member))
				added.add(member);
		}
		if (group.members.size() + added.size() > group.maxUsers)
			throw new i("a group holds at most " + group.maxUsers + " members");
		group.members.addAll(added);
		ChatStore.groups.put(group.groupId, group);
		local().put(group.groupId, group.copy());
		for (String member : added) {
			tell(member, new Runnable() {
				@Override
				public void run() {
					EMGroup server = ChatStore.groups.get(group.groupId);
					if (server != null)
						local().put(group.groupId, server.copy());
				}
			}, new Call() {
				@Override
				public void on(GroupChangeListener listener) {
					listener.onInvitationReceived(group.groupId, group.groupName, inviter, reason);
				}
			}, null);
		}
	}

	/** On the user's main thread (now or after the next login): before, the listeners, after. */
	private void tell(String user, final Runnable before, final Call call, final Runnable after) {
		ChatStore.deliver(user, new Runnable() {
			@Override
			public void run() {
				synchronized (ChatStore.class) {
					if (before != null)
						before.run();
				}
				for (GroupChangeListener listener : listeners)
					call.on(listener);
				synchronized (ChatStore.class) {
					if (after != null)
						after.run();
				}
			}
		});
	}

	private Map<String, EMGroup> local() {
		return ChatStore.localGroups(ChatStore.currentUser);
	}

	private String currentUser() throws i {
		if (ChatStore.currentUser == null)
			throw new i("not logged in");
		return ChatStore.currentUser;
	}

	private EMGroup server(String groupId) throws i {
		EMGroup group = ChatStore.groups.get(groupId);
		if (group == null)
			throw new i("group " + groupId + " does not exist");
		return group;
	}
}
