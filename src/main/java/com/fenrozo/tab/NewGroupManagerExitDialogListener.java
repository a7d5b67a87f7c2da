/*
 * Answers the leave-group confirmation sheet. Both choices close the sheet; confirming also shows
 * a loading dialog and starts NewGroupManagerExitTask on a new thread, which dismisses that dialog
 * from the UI thread when done.
 */
package com.fenrozo.tab;

import com.fenrozo.tab.util.LoadingDialog;
import com.fenrozo.tab.view.ActionSheetDialog;

class NewGroupManagerExitDialogListener implements ActionSheetDialog.ActionSheetListener {

    final ActionSheetDialog dialog;
    final NewGroupManagerActivity activity;

    NewGroupManagerExitDialogListener(NewGroupManagerActivity activity, ActionSheetDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        dialog.dismiss();
        final LoadingDialog loadingDialog = new LoadingDialog(activity);
        loadingDialog.show();
        new Thread(new NewGroupManagerExitTask(this, loadingDialog)).start();
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
    }
}
