/*
 * Action sheet handler for quitting a group, where cancel only closes the sheet.
 */
package com.fenrozo.tab;

import com.fenrozo.tab.util.LoadingDialog;
import com.fenrozo.tab.view.ActionSheetDialog;

class GroupManagerQuitDialogListener implements ActionSheetDialog.ActionSheetListener {
    final GroupManagerActivity activity;
    final ActionSheetDialog dialog;

    GroupManagerQuitDialogListener(GroupManagerActivity activity, ActionSheetDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        dialog.dismiss();
        // Stored on the activity because ExitGroupSuccessRunnable and ExitGroupFailureRunnable
        // dismiss it through dialogListener.activity.
        activity.loadingDialog = new LoadingDialog(activity);
        activity.loadingDialog.show();
        // The exit request runs on a new thread, off the UI thread.
        new Thread(new GroupManagerQuitTask(this)).start();
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
    }
}
