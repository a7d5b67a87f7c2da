/*
 * Background job that renames the group on the chat server to the text currently in the manager
 * screen's name view. It then posts RenameSuccessTask to the UI thread, or RenameFailTask if an
 * error is caught.
 */
package com.fenrozo.tab;

import com.easemob.chat.EMGroupManager;
import com.fenrozo.tab.util.LoadingDialog;

class RenameGroupTask implements Runnable {

    final RenameGroupDialogListener listener;
    final LoadingDialog loadingDialog;

    RenameGroupTask(RenameGroupDialogListener listener, LoadingDialog loadingDialog) {
        this.listener = listener;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void run() {
        try {
            EMGroupManager.getInstance().changeGroupName(listener.activity.groupId,
                    listener.activity.groupNameView.getText().toString());
            listener.activity.runOnUiThread(new RenameSuccessTask(this));
        } catch (com.easemob.f.i e) {
            e.printStackTrace();
            listener.activity.runOnUiThread(new RenameFailTask(this));
        }
    }
}
