/*
 * UI-thread step run after group members are removed: broadcasts "groupChanged" and
 * "groupChangedAtNGM" with the group id, hides the loading dialog, shows a toast, and rebinds the
 * views.
 */
package com.fenrozo.tab;

import android.content.Intent;
import android.widget.Toast;

class MemberRemovedRunnable implements Runnable {
	final RemoveMembersTask holder;

	MemberRemovedRunnable(RemoveMembersTask holder) {
		this.holder = holder;
	}

	@Override
	public void run() {
		holder.activity.sendBroadcast(new Intent("groupChanged").putExtra("groupId", holder.activity.groupId));
		holder.activity.sendBroadcast(new Intent("groupChangedAtNGM").putExtra("groupId", holder.activity.groupId));
		holder.activity.loadingDialog.dismiss();
		Toast.makeText(holder.activity, "移出成员成功", Toast.LENGTH_LONG).show();
		holder.activity.bindViews();
	}
}
