/*
 * Background job that saves the current group with flag 1 in the local LocationDao cache, reloads
 * MyApplication.groupList from that cache and posts UnblockGroupSuccessTask or
 * UnblockGroupFailTask to the UI thread. It mirrors BlockGroupTask, which saves flag 0.
 */
package com.fenrozo.tab;

import com.fenrozo.tab.data.LocationDao;
import com.fenrozo.tab.entry.GroupInfo;
import com.fenrozo.tab.util.LoadingDialog;

class UnblockGroupTask implements Runnable {

    final NewGroupManagerActivity activity;
    final LoadingDialog loadingDialog;

    UnblockGroupTask(NewGroupManagerActivity activity, LoadingDialog loadingDialog) {
        this.activity = activity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void run() {
        try {
            LocationDao locationCache = new LocationDao(
                    activity);
            locationCache.saveGroupInfo(new GroupInfo(activity.groupId, 1));
            // Refilling from storage, rather than editing one entry, keeps the shared list equal
            // to the saved rows.
            MyApplication.groupList.clear();
            MyApplication.groupList.addAll(locationCache
                    .getAllGroupInfo());
            activity.runOnUiThread(new UnblockGroupSuccessTask(UnblockGroupTask.this));
        } catch (Exception e) {
            e.printStackTrace();
            activity.runOnUiThread(new UnblockGroupFailTask(UnblockGroupTask.this));
        }
    }
}
