/*
 * Handles the two buttons of the security action sheet on the Weixin withdrawal screen. Confirm
 * closes the sheet and calls startWithdrawFlow, and cancel closes it and opens GetCodeActivity.
 */
package com.fenrozo.tab.fragment;

import android.content.Intent;

import com.fenrozo.tab.GetCodeActivity;
import com.fenrozo.tab.view.ActionSheetDialog;

class WeixinSecurityDialogListener implements ActionSheetDialog.ActionSheetListener {
    final GetMoneyWeixinFragment weixinFragment;
    final ActionSheetDialog actionDialog;

    WeixinSecurityDialogListener(GetMoneyWeixinFragment weixinFragment, ActionSheetDialog actionDialog) {
        this.weixinFragment = weixinFragment;
        this.actionDialog = actionDialog;
    }

    @Override
    public void onConfirm() {
        actionDialog.dismiss();
        weixinFragment.startWithdrawFlow();
    }

    @Override
    public void onCancel() {
        actionDialog.dismiss();
        // The intent's context comes from getActivity(), while startActivity is called on the
        // fragment's activity field.
        weixinFragment.activity.startActivity(new Intent(weixinFragment.getActivity(), GetCodeActivity.class));
    }
}
