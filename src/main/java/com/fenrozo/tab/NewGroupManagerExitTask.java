/*
 * Background job that leaves the manager screen's group on the chat server. It then deletes the
 * group from the local cache and reloads MyApplication.groupList before posting
 * NewGroupManagerExitSuccessTask to the UI thread.
 */
package com.fenrozo.tab;

import com.easemob.chat.EMGroupManager;
import com.fenrozo.tab.data.LocationDao;
import com.fenrozo.tab.util.LoadingDialog;

class NewGroupManagerExitTask implements Runnable {

    final NewGroupManagerExitDialogListener listener;
    final LoadingDialog loadingDialog;

    NewGroupManagerExitTask(NewGroupManagerExitDialogListener listener, LoadingDialog loadingDialog) {
        this.listener = listener;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void run() {
        try {
            EMGroupManager.getInstance().exitFromGroup(listener.activity.groupId);
            // The local cache is changed only after the server exit returns without throwing, so a
            // failed exit leaves the cached group in place.
            LocationDao locationCache = new LocationDao(
                    listener.activity);
            locationCache.deleteGroupInfo(listener.activity.groupId);
            MyApplication.groupList.clear();
            MyApplication.groupList.addAll(locationCache
                    .getAllGroupInfo());
            listener.activity.runOnUiThread(new NewGroupManagerExitSuccessTask(this));
        } catch (com.easemob.f.i e) {
            listener.activity.runOnUiThread(new ExitGroupFailTask(NewGroupManagerExitTask.this, e));
        }
    }
}
