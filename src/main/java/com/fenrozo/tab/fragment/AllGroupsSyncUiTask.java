/*
 * Runs on the UI thread after AllGroupsSyncTask has finished. It closes that task's loading dialog
 * and then tells the groups fragment to refresh its adapters.
 */
package com.fenrozo.tab.fragment;

class AllGroupsSyncUiTask implements Runnable {
    final AllGroupsSyncTask allGroupsSyncTask;

    AllGroupsSyncUiTask(AllGroupsSyncTask allGroupsSyncTask) {
        this.allGroupsSyncTask = allGroupsSyncTask;
    }

    @Override
    public void run() {
        allGroupsSyncTask.loadingDialog.dismiss();
        allGroupsSyncTask.imGroupsFragment.notifyAdapters();
    }
}
