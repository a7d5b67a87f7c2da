/*
 * Answers the bank-card delete confirmation. Confirm passes the card's bank_id and view to
 * callDeleteCard, and both buttons dismiss the fragment's shared confirmDialog.
 */
package com.fenrozo.tab.fragment;

import com.fenrozo.tab.util.ConfirmDialog;

class BankCardDeleteDialogListener implements ConfirmDialog.ConfirmDialogListener {
	final BankCardDeleteClickListener clickListener;

	BankCardDeleteDialogListener(BankCardDeleteClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onConfirm() {
		BankCardFragment.callDeleteCard(clickListener.fragment, clickListener.info.bank_id, clickListener.cardView);
		// The dialog closes only after the delete call has been made.
		clickListener.fragment.confirmDialog.dismiss();
	}

	@Override
	public void onCancel() {
		clickListener.fragment.confirmDialog.dismiss();
	}
}
