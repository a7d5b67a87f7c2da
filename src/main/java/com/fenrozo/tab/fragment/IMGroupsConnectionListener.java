/*
 * Turns IM connection events into messages for the fragment's handler: what 1 on connect and what
 * 0 on disconnect. The view changes therefore run on the handler's thread.
 */
package com.fenrozo.tab.fragment;

import com.easemob.EMConnectionListener;

class IMGroupsConnectionListener implements EMConnectionListener {
    final IMGroupsFragment fragment;

    IMGroupsConnectionListener(IMGroupsFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public void onDisconnected(int i) {
        // Two specific disconnect codes send no message at all.
        if (i != -1023 && i != -1014) {
            this.fragment.handler.sendEmptyMessage(0);
        }
    }

    @Override
    public void onConnected() {
        this.fragment.handler.sendEmptyMessage(1);
    }
}
