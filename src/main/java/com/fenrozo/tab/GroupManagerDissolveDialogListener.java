/*
 * Handles the dissolve group confirmation. Confirming dismisses the sheet, shows a new loading
 * dialog stored on the activity, and runs the exit-and-delete call on a new thread. Cancel only
 * dismisses the sheet.
 */
package com.fenrozo.tab;

import com.fenrozo.tab.util.LoadingDialog;
import com.fenrozo.tab.view.ActionSheetDialog;

class GroupManagerDissolveDialogListener implements ActionSheetDialog.ActionSheetListener {

		final GroupManagerActivity activity;
		final ActionSheetDialog dialog;
		GroupManagerDissolveDialogListener(GroupManagerActivity activity,
				ActionSheetDialog dialog) {
			this.activity = activity;
			this.dialog = dialog;
		}
		@Override
		public void onConfirm() {
			dialog.dismiss();
			// Stored on the activity so the result runnables can dismiss it.
			activity.loadingDialog = new LoadingDialog(activity);
			activity.loadingDialog.show();
			Thread exit_t = new Thread(new GroupManagerDissolveTask(this));
			exit_t.start();
		}

		@Override
		public void onCancel() {
			dialog.dismiss();
		}

	}
