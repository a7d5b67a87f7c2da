/*
 * Reloads the group manager screen's data only when a broadcast's "groupId" extra matches its
 * current group.
 */
package com.fenrozo.tab;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class GroupMemberChangedReceiver extends BroadcastReceiver {
	final GroupManagerActivity activity;

	GroupMemberChangedReceiver(GroupManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String groupId = intent.getStringExtra("groupId");
		// A missing extra gives null, which fails equals rather than throwing.
		if (activity.groupId.equals(groupId)) {
			activity.loadGroupData();
		}
	}
}
