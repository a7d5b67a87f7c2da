/*
 * Background job that saves the current group with flag 0 in the local LocationDao cache. It then
 * reloads the shared MyApplication.groupList from that cache and posts BlockGroupSuccessTask or
 * BlockGroupFailTask to the UI thread.
 */
package com.fenrozo.tab;

import com.fenrozo.tab.data.LocationDao;
import com.fenrozo.tab.entry.GroupInfo;
import com.fenrozo.tab.util.LoadingDialog;

class BlockGroupTask implements Runnable {

    final NewGroupManagerActivity activity;
    final LoadingDialog loadingDialog;

    BlockGroupTask(NewGroupManagerActivity activity, LoadingDialog loadingDialog) {
        this.activity = activity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void run() {
        try {
            LocationDao locationCache = new LocationDao(
                    activity);
            locationCache.saveGroupInfo(new GroupInfo(activity.groupId, 0));
            // The list is cleared and refilled from storage so it matches what was just saved.
            MyApplication.groupList.clear();
            MyApplication.groupList.addAll(locationCache
                    .getAllGroupInfo());
            activity.runOnUiThread(new BlockGroupSuccessTask(this));
        } catch (Exception e) {
            e.printStackTrace();
            activity.runOnUiThread(new BlockGroupFailTask(this));
        }
    }
}
