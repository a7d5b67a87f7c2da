/*
 * Removes each listed user id from the activity's group on the thread that runs this task, then
 * posts a success or failure runnable to the UI thread.
 */
package com.fenrozo.tab;

import com.easemob.chat.EMGroupManager;

import java.util.List;

class RemoveMembersTask implements Runnable {

		final GroupManagerActivity activity;
		final List items;
		RemoveMembersTask(GroupManagerActivity activity, List items) {
			this.activity = activity;
			this.items = items;
		}

		@Override
		public void run() {
			try {
				// Removal stops at the first id that throws; ids handled before it stay removed.
				for (String s : (List<String>) items) {
					EMGroupManager.getInstance().removeUserFromGroup(
							activity.groupId, s);
				}
				activity.runOnUiThread(new MemberRemovedRunnable(this));
			} catch (com.easemob.f.i e2) {
				activity.runOnUiThread(new MemberDeleteFailedRunnable(this, e2));
			}
		}

	}
