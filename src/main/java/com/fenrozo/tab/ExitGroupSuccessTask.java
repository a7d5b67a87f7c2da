package com.fenrozo.tab;

import com.easemob.easeui.ui.ChatActivity;

class ExitGroupSuccessTask implements Runnable {

		final ExitGroupTask parentTask;

		ExitGroupSuccessTask(ExitGroupTask parentTask) {
			this.parentTask = parentTask;
		}

		@Override
		public void run() {
			parentTask.listener.activity.loadingDialog.dismiss();
			parentTask.listener.activity.setResult(-1);
			parentTask.listener.activity.finish();
			if(ChatActivity.instance!=null) {
				ChatActivity.instance.finish();
			}
		}

	}
