/*
 * Removes a user from the activity's group through EMGroupManager, then posts
 * RemoveGroupMemberSuccessTask or RemoveGroupMemberFailTask to the UI thread. Both tasks read the
 * activity and the loading dialog from this task.
 */
package com.fenrozo.tab;

import com.easemob.chat.EMGroupManager;
import com.fenrozo.tab.util.LoadingDialog;

class RemoveGroupMemberTask implements Runnable {
    final UserInfoActivity activity;
    final String username;
    final LoadingDialog loadingDialog;

    RemoveGroupMemberTask(UserInfoActivity activity, String username, LoadingDialog loadingDialog) {
        this.activity = activity;
        this.username = username;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void run() {
        try {
            EMGroupManager.getInstance().removeUserFromGroup(activity.groupId, username);
            // Success is posted only when the removal returns without throwing.
            activity.runOnUiThread(new RemoveGroupMemberSuccessTask(this));
        } catch (final com.easemob.f.i e) {
            activity.runOnUiThread(new RemoveGroupMemberFailTask(this, e));
        }
    }
}
