package com.fenrozo.tab;

import com.fenrozo.tab.util.LoadingDialog;
import com.fenrozo.tab.view.ActionSheetDialog;

class ExitGroupDialogListener2 implements ActionSheetDialog.ActionSheetListener {
    final GroupManagerActivity activity;
    final ActionSheetDialog dialog;

    ExitGroupDialogListener2(GroupManagerActivity activity, ActionSheetDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        // A new loading dialog is shown before the exit call starts on its own thread; both result
        // runnables dismiss it.
        dialog.dismiss();
        activity.loadingDialog = new LoadingDialog(activity);
        activity.loadingDialog.show();
        new Thread(new ExitGroupTask2(this)).start();
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
    }
}
