/*
 * On a row's delete button, shows the adapter's shared confirm dialog and points its confirm
 * listener at this row's position, replacing any listener an earlier tap left.
 */
package com.fenrozo.tab.adapter;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {

	final WeiXinAdapter owner;
	final int position;

	DeleteClickListener(WeiXinAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		owner.showDeleteDialog("", "是否删除当前微信号?");
		owner.deleteDialog.setOnConfirmListener(new DeleteConfirmCallback(this));
	}

}
