/*
 * Confirm-dialog handler for one team row. Both buttons dismiss the fragment's dialog, and confirm
 * also calls changeReplaceState with the position and entry captured when this handler was made.
 */
package com.fenrozo.tab.fragment;

import com.fenrozo.tab.entry.TeamChildInfo;
import com.fenrozo.tab.util.ConfirmDialog;

class TeamDeleteCallback implements ConfirmDialog.ConfirmDialogListener {
    final TeamFragment fragment;
    final int position;
    final TeamChildInfo info;

    TeamDeleteCallback(TeamFragment fragment, int position, TeamChildInfo info) {
        this.fragment = fragment;
        this.position = position;
        this.info = info;
    }

    @Override
    public void onConfirm() {
        fragment.dialog.dismiss();
        fragment.changeReplaceState(position, info);
    }

    @Override
    public void onCancel() {
        fragment.dialog.dismiss();
    }
}
