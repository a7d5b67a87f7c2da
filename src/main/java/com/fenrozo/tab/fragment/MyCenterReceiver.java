/*
 * Refreshes MyCenterFragment's info whenever a broadcast it is registered for arrives; the
 * intent's action and extras are never read.
 */
package com.fenrozo.tab.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class MyCenterReceiver extends BroadcastReceiver {
    final MyCenterFragment fragment;

    MyCenterReceiver(MyCenterFragment myCenterFragment) {
        this.fragment = myCenterFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.fragment.refreshInfo();
    }
}
