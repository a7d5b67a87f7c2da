/*
 * Switches IMGroupsFragment between its connection-error view and its create-group tip, driven by
 * the messages that the connection listener posts.
 */
package com.fenrozo.tab.fragment;

import android.os.Handler;
import android.os.Message;

class IMGroupsHandler extends Handler {
    final IMGroupsFragment fragment;

    IMGroupsHandler(IMGroupsFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                // Message 0 (disconnected) shows the error layout and removes the tip from the
                // layout with GONE.
                this.fragment.errorLayout.setVisibility(0);
                this.fragment.createTipText.setVisibility(8);
                return;
            case 1:
                // Message 1 (connected) does the reverse; any other code is ignored.
                this.fragment.errorLayout.setVisibility(8);
                this.fragment.createTipText.setVisibility(0);
                return;
            default:
                return;
        }
    }
}
