/*
 * Confirm asks the adapter's WeiXinListFragment to delete the account at the position captured by
 * the click listener, then closes the dialog; cancel only closes it.
 */
package com.fenrozo.tab.adapter;

import com.fenrozo.tab.util.ConfirmDialog;

class DeleteConfirmCallback implements ConfirmDialog.ConfirmDialogListener {

	final DeleteClickListener parent;

	DeleteConfirmCallback(DeleteClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onConfirm() {
		parent.owner.fragment.deleteWeixinAccount(parent.position);
		parent.owner.deleteDialog.dismiss();
	}

	@Override
	public void onCancel() {
		parent.owner.deleteDialog.dismiss();
	}

}
