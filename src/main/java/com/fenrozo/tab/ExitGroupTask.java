package com.fenrozo.tab;

import com.easemob.chat.EMGroupManager;

class ExitGroupTask implements Runnable {

		final ExitGroupDialogListener listener;

		ExitGroupTask(ExitGroupDialogListener listener) {
			this.listener = listener;
		}

		@Override
		public void run() {
			try {
				EMGroupManager.getInstance().exitAndDeleteGroup(
						listener.activity.groupId);
				listener.activity.runOnUiThread(new ExitGroupSuccessTask(this));
			} catch (final java.lang.Exception e) {
				listener.activity.runOnUiThread(new ExitGroupErrorTask(this, e));
			}
		}

	}
