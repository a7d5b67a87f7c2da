/*
 * On the UI thread after a failed group sync, closes the dialog and broadcasts "initlayout".
 */
package com.fenrozo.tab;

import android.content.Intent;

class SyncFailureRunnable implements Runnable {
	final GroupSyncTask task;

	SyncFailureRunnable(GroupSyncTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.dialog.dismiss();
		task.activity.sendBroadcast(new Intent("initlayout"));
	}
}
