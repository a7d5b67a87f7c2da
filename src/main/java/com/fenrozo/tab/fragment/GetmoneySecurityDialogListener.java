/*
 * Handles the two buttons of the security action sheet on the bank withdrawal screen. Confirm
 * closes the sheet and calls submitWithdraw, and cancel closes it and opens GetCodeActivity.
 */
package com.fenrozo.tab.fragment;

import android.content.Intent;

import com.fenrozo.tab.GetCodeActivity;
import com.fenrozo.tab.view.ActionSheetDialog;

class GetmoneySecurityDialogListener implements ActionSheetDialog.ActionSheetListener {
    final GetmoneyFragment getmoneyFragment;
    final ActionSheetDialog actionDialog;

    GetmoneySecurityDialogListener(GetmoneyFragment getmoneyFragment, ActionSheetDialog actionDialog) {
        this.getmoneyFragment = getmoneyFragment;
        this.actionDialog = actionDialog;
    }

    @Override
    public void onConfirm() {
        actionDialog.dismiss();
        getmoneyFragment.submitWithdraw();
    }

    @Override
    public void onCancel() {
        actionDialog.dismiss();
        // The intent's context comes from getActivity(), while startActivity is called on the
        // fragment's activity field.
        getmoneyFragment.activity.startActivity(new Intent(getmoneyFragment.getActivity(), GetCodeActivity.class));
    }
}
