/*
 * Background job that asks EMGroupManager to exit the group manager screen's current group, then
 * posts a success or failure runnable back to the UI thread.
 */
package com.fenrozo.tab;

import com.easemob.chat.EMGroupManager;

class GroupManagerQuitTask implements Runnable {
    final GroupManagerQuitDialogListener dialogListener;

    GroupManagerQuitTask(GroupManagerQuitDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public void run() {
        try {
            EMGroupManager.getInstance().exitFromGroup(dialogListener.activity.groupId);
            // Posted only after exitFromGroup returns without throwing.
            dialogListener.activity.runOnUiThread(new ExitGroupSuccessRunnable(this));
        } catch (com.easemob.f.i e) {
            dialogListener.activity.runOnUiThread(new ExitGroupFailureRunnable(this, e));
        }
    }
}
