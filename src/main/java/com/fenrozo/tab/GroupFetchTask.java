/*
 * Background job that fetches the manager screen's group from the chat server and writes it into
 * the SDK's local group store. It then posts GroupFetchSuccessTask or GroupFetchFailTask to the UI
 * thread.
 */
package com.fenrozo.tab;

import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.fenrozo.tab.util.LoadingDialog;

class GroupFetchTask implements Runnable {

    final NewGroupManagerActivity activity;
    final LoadingDialog loadingDialog;

    GroupFetchTask(NewGroupManagerActivity activity, LoadingDialog loadingDialog) {
        this.activity = activity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void run() {
        try {
            // 从服务器获取
            EMGroup group = EMGroupManager.getInstance().getGroupFromServer(activity.groupId);
            // 更新到本地
            EMGroupManager.getInstance().createOrUpdateLocalGroup(group);

            activity.runOnUiThread(new GroupFetchSuccessTask(this));
        } catch (Exception e) {
            // Any exception from either call lands here, and the user is shown no message for it.
            activity.runOnUiThread(new GroupFetchFailTask(this));
        }
    }
}
