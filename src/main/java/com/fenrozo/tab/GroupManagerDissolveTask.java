/*
 * Dissolves the group off the UI thread and posts either the success or the error runnable back to
 * the activity's UI thread.
 */
package com.fenrozo.tab;

import com.easemob.chat.EMGroupManager;

class GroupManagerDissolveTask implements Runnable {

		final GroupManagerDissolveDialogListener listener;

		GroupManagerDissolveTask(GroupManagerDissolveDialogListener listener) {
			this.listener = listener;
		}

		@Override
		public void run() {
			try {
				// A blocking network call, so it runs on this worker thread.
				EMGroupManager.getInstance().exitAndDeleteGroup(
						listener.activity.groupId);
				listener.activity.runOnUiThread(new GroupManagerDissolveSuccessTask(this));
			} catch (final java.lang.Exception e) {
				listener.activity.runOnUiThread(new GroupManagerDissolveErrorTask(this, e));
			}
		}

	}
