/*
 * Any broadcast delivered to this receiver reloads the seller list from page 1. The intent's
 * action and extras are not read.
 */
package com.fenrozo.tab.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class SellerRefreshReceiver extends BroadcastReceiver {
    final SellerFragment sellerFragment;

    SellerRefreshReceiver(SellerFragment sellerFragment) {
        this.sellerFragment = sellerFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        sellerFragment.loadData(1);
    }
}
