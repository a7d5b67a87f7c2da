/*
 * Action sheet callback for the send screen. Both choices dismiss the sheet first. Confirm calls
 * onSendClick on the activity, and cancel opens GetCodeActivity instead.
 */
package com.fenrozo.tab;

import android.content.Intent;

import com.fenrozo.tab.view.ActionSheetDialog;

/*
 * 匿名内部类 ActionSheet回调
 */
class PasswordDialogCallback implements ActionSheetDialog.ActionSheetListener {
     final SendRedEnvelopeActivity activity;
     final ActionSheetDialog dialog;
     PasswordDialogCallback(SendRedEnvelopeActivity activity, ActionSheetDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        dialog.dismiss();
        activity.onSendClick();
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
        activity.startActivity(new Intent(activity, GetCodeActivity.class));
    }
}
