package com.fenrozo.tab.fragment;

import android.view.View;

import com.fenrozo.tab.entry.BankCardInfo;

class BankCardDeleteClickListener implements View.OnClickListener {
	final BankCardFragment fragment;
	final BankCardInfo info;
	final View cardView;

	BankCardDeleteClickListener(BankCardFragment fragment, BankCardInfo info, View cardView) {
		this.fragment = fragment;
		this.info = info;
		this.cardView = cardView;
	}

	@Override
	public void onClick(View v) {
		BankCardFragment.callShowConfirmDialog(fragment, "是否删除当前银行卡?", "");
		// Attached after the dialog is shown, tying this dialog's buttons to this card and its view.
		fragment.confirmDialog.setOnConfirmListener(new BankCardDeleteDialogListener(this));
	}
}
