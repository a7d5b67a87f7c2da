/*
 * UI-thread step run after leaving a group succeeds: it hides the loading dialog, returns
 * RESULT_OK, finishes the group manager screen, and also finishes any open ChatActivity instance.
 */
package com.fenrozo.tab;

import android.app.Activity;

import com.easemob.easeui.ui.ChatActivity;

class ExitGroupSuccessRunnable implements Runnable {
    final GroupManagerQuitTask task;

    ExitGroupSuccessRunnable(GroupManagerQuitTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.dialogListener.activity.loadingDialog.dismiss();
        task.dialogListener.activity.setResult(Activity.RESULT_OK);
        task.dialogListener.activity.finish();
        if (ChatActivity.instance != null)
            ChatActivity.instance.finish();
    }
}
