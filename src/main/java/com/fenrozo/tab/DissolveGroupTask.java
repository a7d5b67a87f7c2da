/*
 * Background job that asks EMGroupManager to exit and delete the group shown on the manager
 * screen. It then posts DissolveGroupSuccessTask to the UI thread, or DissolveGroupFailTask with
 * the caught exception.
 */
package com.fenrozo.tab;

import com.easemob.chat.EMGroupManager;
import com.fenrozo.tab.util.LoadingDialog;

class DissolveGroupTask implements Runnable {

    final DissolveGroupDialogListener listener;
    final LoadingDialog loadingDialog;

    DissolveGroupTask(DissolveGroupDialogListener listener, LoadingDialog loadingDialog) {
        this.listener = listener;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void run() {
        try {
            EMGroupManager.getInstance().exitAndDeleteGroup(listener.activity.groupId);
            listener.activity.runOnUiThread(new DissolveGroupSuccessTask(this));
        } catch (Exception e) {
            listener.activity.runOnUiThread(new DissolveGroupFailTask(this, e));
        }
    }
}
