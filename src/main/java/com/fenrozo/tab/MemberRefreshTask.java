/*
 * Rebuilds the activity's candidate contact list from the shared team list. In mode 1 it removes
 * contacts whose hx_id matches a current group member. It then posts RefreshTask to the UI thread,
 * which closes the loading dialog and broadcasts a refresh.
 */
package com.fenrozo.tab;

import com.easemob.chat.EMGroupManager;
import com.fenrozo.tab.entry.TeamChildInfoEx;
import com.fenrozo.tab.util.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

class MemberRefreshTask implements Runnable {
    final CreateGroupActivity activity;
    final int mode;
    final LoadingDialog loader;

    MemberRefreshTask(CreateGroupActivity activity, int mode, LoadingDialog loader) {
        this.activity = activity;
        this.mode = mode;
        this.loader = loader;
    }

    @Override
    public void run() {
        // The list is cleared first so repeated refreshes do not duplicate entries.
        activity.children.clear();
        activity.children.addAll(MyApplication.teamChildList);
        if (1 == mode) {
            // Leave out contacts that are already members of the group
            List members = EMGroupManager.getInstance().getGroup(activity.groupId).getMembers();
            // Each member id is compared with every contact, and matching contacts are removed.
            // Any other mode keeps the full team list.
            ArrayList children = activity.children;
            int j = 0;
            while (j < members.size()) {
                String memberId = (String) members.get(j);
                int k = 0;
                while (k < children.size()) {
                    TeamChildInfoEx childEx = (TeamChildInfoEx) children.get(k);
                    if (memberId.equals(childEx.hx_id)) {
                        activity.children.remove(childEx);
                    }
                    k++;
                }
                j++;
            }
        }
        activity.runOnUiThread(new RefreshTask(this));
    }
}
