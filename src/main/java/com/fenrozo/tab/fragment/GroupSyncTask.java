/*
 * Reloads userList, refreshes one chat group, given by id, from the server into the local group
 * store, and then posts GroupSyncUiTask to refresh the fragment's adapters. A failed fetch is only
 * printed, and the adapters are refreshed anyway.
 */
package com.fenrozo.tab.fragment;

import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;

import android.app.Activity;

class GroupSyncTask implements Runnable {
    final IMGroupsFragment imGroupsFragment;
    final String groupId;

    GroupSyncTask(IMGroupsFragment imGroupsFragment, String groupId) {
        this.imGroupsFragment = imGroupsFragment;
        this.groupId = groupId;
    }

    @Override
    public void run() {
        imGroupsFragment.userList = imGroupsFragment.getUserList();
        try {
            EMGroup newGroup = EMGroupManager.getInstance().getGroupFromServer(groupId);
            EMGroupManager.getInstance().createOrUpdateLocalGroup(newGroup);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        Activity activity = imGroupsFragment.getActivity();
        // getActivity() is null once the fragment is detached, and then nothing is posted.
        if (activity != null) {
            activity.runOnUiThread(new GroupSyncUiTask(this));
        }

    }
}
