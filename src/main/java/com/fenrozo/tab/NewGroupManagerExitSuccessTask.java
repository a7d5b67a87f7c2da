/*
 * Runs on the UI thread after the user leaves the group. It broadcasts "groupChanged" with the
 * group id, closes the loading dialog, finishes the manager screen with RESULT_OK and also
 * finishes the chat screen. The local cache was already updated by the background task.
 */
package com.fenrozo.tab;

import android.app.Activity;
import android.content.Intent;

import com.easemob.easeui.ui.ChatActivity;

class NewGroupManagerExitSuccessTask implements Runnable {

    final NewGroupManagerExitTask task;

    NewGroupManagerExitSuccessTask(NewGroupManagerExitTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.listener.activity.sendBroadcast(new Intent("groupChanged")
                .putExtra("groupId", task.listener.activity.groupId));
        task.loadingDialog.dismiss();
        task.listener.activity.setResult(Activity.RESULT_OK);
        task.listener.activity.finish();
        // Finishes ChatActivity.instance only when it is set.
        if (ChatActivity.instance != null) {
            ChatActivity.instance.finish();
        }
    }
}
