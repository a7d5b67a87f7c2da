/*
 * Button handler for the main screen's account-removed dialog: it dismisses the dialog, drops the
 * stored builder, finishes the activity, then clears accountRemovedShown.
 */
package com.fenrozo.tab;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

	ExitDialogListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.removedDialogBuilder = null;
		activity.finish();
		activity.accountRemovedShown = false;
	}
}
