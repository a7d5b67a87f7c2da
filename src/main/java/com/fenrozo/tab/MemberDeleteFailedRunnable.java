/*
 * UI-thread step run after removing group members fails: it hides the loading dialog and shows a
 * long toast with the caught com.easemob.f.i's localized message.
 */
package com.fenrozo.tab;

import android.widget.Toast;

class MemberDeleteFailedRunnable implements Runnable {
	final RemoveMembersTask holder;
	final com.easemob.f.i e;

	MemberDeleteFailedRunnable(RemoveMembersTask holder, com.easemob.f.i e) {
		this.holder = holder;
		this.e = e;
	}

	@Override
	public void run() {
		holder.activity.loadingDialog.dismiss();
		Toast.makeText(holder.activity, "删除成员失败：" + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
	}
}
