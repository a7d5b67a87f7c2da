/*
 * Reloads the fragment's groups on every broadcast it receives, ignoring the intent's action and
 * extras, so the filter it is registered with decides when a reload happens.
 */
package com.fenrozo.tab.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class GroupsChangedReceiver extends BroadcastReceiver {
    final IMGroupsFragment imGroupsFragment;

    GroupsChangedReceiver(IMGroupsFragment imGroupsFragment) {
        this.imGroupsFragment = imGroupsFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        imGroupsFragment.refreshGroups();
    }
}
