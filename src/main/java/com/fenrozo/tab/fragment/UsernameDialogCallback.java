/*
 * Handles the name prompt. A non-empty entry is shown, saved with field code 7 and broadcast with
 * the new name; empty input or cancel only closes the dialog.
 */
package com.fenrozo.tab.fragment;

import android.content.Intent;

import com.fenrozo.tab.util.ConfirmDialog;
import com.fenrozo.tab.util.StringUtils;

class UsernameDialogCallback implements ConfirmDialog.ConfirmDialogListener {
    final UserHomeFragment fragment;

    UsernameDialogCallback(UserHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        fragment.confirmDialog.dismiss();
        // Unlike the ID prompt, empty input gets no toast.
        if (!StringUtils.isEmpty(fragment.confirmDialog.getInputText())) {
            fragment.nameTxt.setText("" + fragment.confirmDialog.getInputText());
            fragment.updateUserField(7, fragment.confirmDialog.getInputText());
            // The broadcast is sent in this same call, right after updateUserField, and carries
            // the entered text.
            Intent intent = new Intent("com.fenrozo.action.search");
            intent.putExtra("com.fenrozo.search.type",
                    "com.fenrozo.action.type.userName")
                    .putExtra("com.fenrozo.action.search.leftUserName", fragment.confirmDialog.getInputText());
            fragment.activity.sendBroadcast(intent);
        }
    }

    @Override
    public void onCancel() {
        fragment.confirmDialog.dismiss();
    }
}
