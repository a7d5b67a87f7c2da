/*
 * On any broadcast it is registered for, it refreshes IMGroupsFragment's groups. It then passes
 * the intent's "groupId" extra to runInBackground, and that extra is null when the sender set
 * none.
 */
package com.fenrozo.tab.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class IMGroupsBroadcastReceiver extends BroadcastReceiver {
    final IMGroupsFragment fragment;

    IMGroupsBroadcastReceiver(IMGroupsFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.fragment.refreshGroups();
        this.fragment.runInBackground(intent.getStringExtra("groupId"));
    }
}
