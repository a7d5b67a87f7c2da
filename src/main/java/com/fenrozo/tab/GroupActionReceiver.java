/*
 * Broadcast receiver for the main screen that refreshes the business list on every intent, and
 * also refreshes groups when the action is "action_group_changed".
 */
package com.fenrozo.tab;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class GroupActionReceiver extends BroadcastReceiver {
	final MainActivity activity;

	GroupActionReceiver(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.refreshBusinessList();
		if (intent.getAction().equals("action_group_changed")) {
			activity.refreshGroups();
		}
	}
}
