/*
 * Handles the settings confirm dialog. Confirming calls MyApplication.logout2 with the fragment's
 * activity and true, then closes the dialog. Cancelling only closes it.
 */
package com.fenrozo.tab.fragment;

import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.util.ConfirmDialog;

class SetDialogCallback implements ConfirmDialog.ConfirmDialogListener {
    final SetFragment setFragment;
    SetDialogCallback(SetFragment setFragment){
        this.setFragment=setFragment;
    }

    @Override
    public void onConfirm() {
        MyApplication.logout2(setFragment.activity, true);
        setFragment.dialog.dismiss();
    }

    @Override
    public void onCancel() {
        setFragment.dialog.dismiss();
    }
}
