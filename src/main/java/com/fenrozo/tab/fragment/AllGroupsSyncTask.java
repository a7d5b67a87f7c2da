/*
 * Reloads userList, then refreshes each owned and each joined chat group from the server into the
 * local group store. Afterwards it posts AllGroupsSyncUiTask to close the loading dialog and
 * refresh the adapters. run passes its UI work through runOnUiThread, so it is meant to run on a
 * background thread while the network fetches happen one group at a time.
 */
package com.fenrozo.tab.fragment;

import android.app.Activity;

import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.fenrozo.tab.util.LoadingDialog;

class AllGroupsSyncTask implements Runnable {
    final IMGroupsFragment imGroupsFragment;
    final LoadingDialog loadingDialog;

    AllGroupsSyncTask(IMGroupsFragment imGroupsFragment, LoadingDialog loadingDialog) {
        this.imGroupsFragment = imGroupsFragment;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void run() {
        imGroupsFragment.userList = imGroupsFragment.getUserList();
        for (EMGroup g : imGroupsFragment.ownedGroups) {
            // Each group has its own try, so a group that fails is only printed and the remaining
            // groups still sync.
            try {
                EMGroup newGroup = EMGroupManager.getInstance().getGroupFromServer(g.getId());
                // The copy fetched from the server creates or updates the local entry for that
                // group.
                EMGroupManager.getInstance().createOrUpdateLocalGroup(newGroup);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        for (EMGroup g : imGroupsFragment.joinedGroups) {
            try {
                EMGroup newGroup = EMGroupManager.getInstance().getGroupFromServer(g.getId());
                EMGroupManager.getInstance().createOrUpdateLocalGroup(newGroup);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // Reached even if every fetch failed, so the loading dialog is dismissed while the screen is still attached.
        Activity activity = imGroupsFragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new AllGroupsSyncUiTask(this));
        }
    }
}
