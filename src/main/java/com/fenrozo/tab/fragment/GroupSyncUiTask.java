/*
 * Runs on the UI thread after GroupSyncTask and only refreshes the groups fragment's adapters,
 * since this path has no dialog to close.
 */
package com.fenrozo.tab.fragment;

class GroupSyncUiTask implements Runnable {
    final GroupSyncTask groupSyncTask;

    GroupSyncUiTask(GroupSyncTask groupSyncTask) {
        this.groupSyncTask = groupSyncTask;
    }

    @Override
    public void run() {
        groupSyncTask.imGroupsFragment.notifyAdapters();
    }
}
