/*
 * When the fragment's popup window is dismissed, for whatever reason, this clears the selected
 * state of its chooseImage view.
 */
package com.fenrozo.tab.fragment;

import android.widget.PopupWindow;

class BankPopupDismissListener implements PopupWindow.OnDismissListener {
    final AddBankFragment addBankFragment;
    BankPopupDismissListener(AddBankFragment addBankFragment){
        this.addBankFragment=addBankFragment;
    }

    @Override
    public void onDismiss() {
        addBankFragment.chooseImage.setSelected(false);
    }
}
