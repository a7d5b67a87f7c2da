/*
 * Confirm-dialog handler for one row of the extended team list. Both buttons close the fragment's
 * dialog, and confirm then passes the row position and the TeamChildInfoEx captured at
 * construction to changeReplaceState.
 */
package com.fenrozo.tab.fragment;

import com.fenrozo.tab.entry.TeamChildInfoEx;
import com.fenrozo.tab.util.ConfirmDialog;

class TeamExDeleteCallback implements ConfirmDialog.ConfirmDialogListener {
    final TeamExFragment fragment;
    final int position;
    final TeamChildInfoEx item;

    TeamExDeleteCallback(TeamExFragment fragment, int position,
                         TeamChildInfoEx item) {
        this.fragment = fragment;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onConfirm() {
        fragment.dialog.dismiss();
        fragment.changeReplaceState(position, item);
    }

    @Override
    public void onCancel() {
        fragment.dialog.dismiss();
    }
}
