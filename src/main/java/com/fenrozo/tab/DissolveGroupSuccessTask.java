/*
 * Runs on the UI thread after the group is left and deleted on the chat server. It removes the
 * group from the local cache, reloads MyApplication.groupList and broadcasts "groupChanged" with
 * the group id. It then closes the loading dialog, finishes the manager screen with RESULT_OK and
 * finishes the chat screen as well.
 */
package com.fenrozo.tab;

import android.app.Activity;
import android.content.Intent;

import com.easemob.easeui.ui.ChatActivity;
import com.fenrozo.tab.data.LocationDao;

class DissolveGroupSuccessTask implements Runnable {

    final DissolveGroupTask task;

    DissolveGroupSuccessTask(DissolveGroupTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // Unlike the block and unblock tasks, this database work runs on the UI thread.
        LocationDao locCache = new LocationDao(task.listener.activity);
        locCache.deleteGroupInfo(task.listener.activity.groupId);
        MyApplication.groupList.clear();
        MyApplication.groupList.addAll(locCache.getAllGroupInfo());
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
