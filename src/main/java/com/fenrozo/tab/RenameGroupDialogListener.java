/*
 * Answers the group name input dialog. Both buttons close it; a non-empty entry is put into the
 * group name view, and RenameGroupTask then sends it to the chat server on a new thread behind a
 * loading dialog.
 */
package com.fenrozo.tab;

import com.fenrozo.tab.util.ConfirmDialog;
import com.fenrozo.tab.util.LoadingDialog;
import com.fenrozo.tab.util.StringUtils;

class RenameGroupDialogListener implements ConfirmDialog.ConfirmDialogListener {

    final NewGroupManagerActivity activity;

    RenameGroupDialogListener(NewGroupManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.inputDialog.dismiss();
        if (!StringUtils
                .isEmpty(activity.inputDialog.getInputText())) {
            // The view is set before the task starts because RenameGroupTask reads the new name
            // back from this view.
            activity.groupNameView.setText(""
                    + activity.inputDialog.getInputText());
            final LoadingDialog loadingDialog = new LoadingDialog(activity);
            loadingDialog.show();
            new Thread(new RenameGroupTask(this, loadingDialog)).start();
        }
    }

    @Override
    public void onCancel() {
        activity.inputDialog.dismiss();
    }
}
