package com.fenrozo.tab;

import android.widget.Toast;

class ExitGroupErrorTask implements Runnable {

		final ExitGroupTask parentTask;

		final Exception error;
		ExitGroupErrorTask(ExitGroupTask parentTask, Exception e) {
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
