/*
 * Runs on the UI thread after a successful dissolve: it dismisses the loading dialog, closes the
 * group screen with -1 (RESULT_OK), and closes the open chat screen.
 */
package com.fenrozo.tab;

import com.easemob.easeui.ui.ChatActivity;

class GroupManagerDissolveSuccessTask implements Runnable {

		final GroupManagerDissolveTask parentTask;

		GroupManagerDissolveSuccessTask(GroupManagerDissolveTask parentTask) {
			this.parentTask = parentTask;
		}

		@Override
		public void run() {
			parentTask.listener.activity.loadingDialog.dismiss();
			parentTask.listener.activity.setResult(-1);
			parentTask.listener.activity.finish();
			// The chat screen may already be closed; then only the group screen finishes.
			if(ChatActivity.instance!=null) {
				ChatActivity.instance.finish();
			}
		}

	}
