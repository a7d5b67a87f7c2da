/*
 * Answers the dissolve-group confirmation sheet. Either choice closes the sheet; confirming also
 * shows a loading dialog and starts DissolveGroupTask on a new thread, which later dismisses that
 * dialog from the UI thread.
 */
package com.fenrozo.tab;

import com.fenrozo.tab.util.LoadingDialog;
import com.fenrozo.tab.view.ActionSheetDialog;

class DissolveGroupDialogListener implements ActionSheetDialog.ActionSheetListener {

    final ActionSheetDialog dialog;
    final NewGroupManagerActivity activity;

    DissolveGroupDialogListener(NewGroupManagerActivity activity, ActionSheetDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        dialog.dismiss();
        final LoadingDialog loadingDialog = new LoadingDialog(activity);
        loadingDialog.show();
        new Thread(new DissolveGroupTask(this, loadingDialog)).start();
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
    }
}
