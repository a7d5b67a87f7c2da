/*
 * Rebinds the GroupManagerActivity's views whenever a broadcast reaches this receiver; the
 * intent's content is not read.
 */
package com.fenrozo.tab;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class GroupRefreshReceiver extends BroadcastReceiver {

		final GroupManagerActivity activity;

		GroupRefreshReceiver(GroupManagerActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			activity.bindViews();
		}

	}
