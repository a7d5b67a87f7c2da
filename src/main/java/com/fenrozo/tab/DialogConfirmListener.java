/*
 * Confirm handler for the main screen's conflict dialog: it dismisses the dialog, drops the stored
 * builder, calls loginToHx, and only then clears conflictShown.
 */
package com.fenrozo.tab;

import android.content.DialogInterface;

class DialogConfirmListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    DialogConfirmListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.conflictDialogBuilder = null;
        activity.loginToHx();
        activity.conflictShown = false;
    }
}
