/*
 * Handles the ID-number prompt. Confirm dismisses the dialog and, if the entered text passes the
 * checks, shows it in the fragment and sends it with field code 4. Cancel only dismisses.
 */
package com.fenrozo.tab.fragment;

import com.fenrozo.tab.util.ConfirmDialog;
import com.fenrozo.tab.util.StringUtils;
import com.sdcl.util.Logger;
import com.sdcl.util.ToastUtil;

class IdCardDialogCallback implements ConfirmDialog.ConfirmDialogListener {
    final UserHomeFragment fragment;

    IdCardDialogCallback(UserHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        // The dialog is dismissed before validation, so a rejected entry leaves it closed with
        // only the toast shown.
        fragment.confirmDialog.dismiss();
        Logger.debug("" + fragment.confirmDialog.getInputText());
        // The input must be non-empty and must not be rejected by isInvalidIdCard.
        if (!StringUtils.isEmpty(fragment.confirmDialog.getInputText())
                && !StringUtils.isInvalidIdCard(fragment.confirmDialog.getInputText())) {
            fragment.codeTxt.setText("" + fragment.confirmDialog.getInputText());
            fragment.updateUserField(4, fragment.confirmDialog.getInputText());
        } else {
            ToastUtil.show(fragment.activity, "请输入有效身份证号");
        }
    }

    @Override
    public void onCancel() {
        fragment.confirmDialog.dismiss();
    }
}
