/*
 * Creates a private chat group with the selected member ids, saves the selected users and the new
 * group locally, reloads the shared group list from storage and broadcasts the change. Success
 * goes to the UI thread as GroupCreatedTask with the overflow ids, and failure goes there as
 * CreateFailedTask.
 */
package com.fenrozo.tab;

import android.content.Intent;

import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.fenrozo.tab.data.LocationDao;
import com.fenrozo.tab.entry.GroupInfo;

class CreateGroupTask implements Runnable {
    final CreateGroupActivity activity;
    final String groupName;

    CreateGroupTask(CreateGroupActivity activity, String groupName) {
        this.activity = activity;
        this.groupName = groupName;
    }

    @Override
    public void run() {
        String[] members = (String[]) activity.selectedMemberIds.toArray(new String[0]);
        // These ids are not passed to createPrivateGroup, and GroupCreatedTask invites them once
        // the group exists.
        String[] overflows = (String[]) activity.overflowMemberIds.toArray(new String[0]);
        try {
            // The group name is also used as the description, and true and 300 are passed
            // unchanged to the group manager.
            EMGroup group = EMGroupManager.getInstance().createPrivateGroup(groupName, groupName, members, true, 300);
            LocationDao dao = new LocationDao(activity);
            dao.saveUserInfoList(activity.selectedUsers);
            dao.saveGroupInfo(new GroupInfo(group.getGroupId(), 0));
            // Clearing and then refilling replaces the shared list with the stored groups, so it
            // now includes the group saved just above.
            MyApplication.groupList.clear();
            MyApplication.groupList.addAll(dao.getAllGroupInfo());
            activity.sendBroadcast(new Intent("groupChanged").putExtra("groupId", group.getGroupId()));
            activity.runOnUiThread(new GroupCreatedTask(this, overflows, group));
        } catch (com.easemob.f.i e) {
            activity.runOnUiThread(new CreateFailedTask(this, e));
        }
    }
}
