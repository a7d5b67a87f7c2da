/*
 * On the UI thread after a successful group sync, closes the dialog and broadcasts "initlayout".
 */
package com.fenrozo.tab;

import android.content.Intent;

class SyncSuccessRunnable implements Runnable {
	final GroupSyncTask task;

	SyncSuccessRunnable(GroupSyncTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.dialog.dismiss();
		task.activity.sendBroadcast(new Intent("initlayout"));
	}
}
