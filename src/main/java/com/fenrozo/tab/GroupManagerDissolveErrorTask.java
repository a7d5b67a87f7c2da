/*
 * Runs on the UI thread after a failed dissolve: it dismisses the activity's loading dialog and
 * shows the exception's message in a long toast.
 */
package com.fenrozo.tab;

import android.widget.Toast;

class GroupManagerDissolveErrorTask implements Runnable {

		final GroupManagerDissolveTask parentTask;

		final Exception error;
		GroupManagerDissolveErrorTask(GroupManagerDissolveTask parentTask, Exception e) {
			this.parentTask = parentTask;
			error = e;
		}

		@Override
		public void run() {
			parentTask.listener.activity.loadingDialog.dismiss();
			Toast.makeText(
					parentTask.listener.activity.getApplicationContext(),
					"解散群组：" + error.getMessage(), Toast.LENGTH_LONG).show();
		}

	}
