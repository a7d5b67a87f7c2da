/*
 * Background job that pulls the group manager screen's group from the server into local storage,
 * then posts a UI runnable; both outcomes dismiss the given dialog and broadcast "initlayout".
 */
package com.fenrozo.tab;

import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.fenrozo.tab.util.LoadingDialog;

class GroupSyncTask implements Runnable {
	final GroupManagerActivity activity;
	final LoadingDialog dialog;

	GroupSyncTask(GroupManagerActivity activity, LoadingDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void run() {
		try {
			EMGroup innerGroup = EMGroupManager.getInstance().getGroupFromServer(activity.groupId);
			EMGroupManager.getInstance().createOrUpdateLocalGroup(innerGroup);
			activity.runOnUiThread(new SyncSuccessRunnable(this));
		} catch (Exception e) {
			activity.runOnUiThread(new SyncFailureRunnable(this));
		}
	}
}
