/*
 * Value callback for the main screen's group fetch: on success it refreshes each returned group
 * from the server into local storage, then notifies the chat manager, and errors are ignored.
 */
package com.fenrozo.tab;

import com.easemob.EMValueCallBack;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;

import java.util.List;

class GroupSyncCallback implements EMValueCallBack {
    final MainActivity activity;

    GroupSyncCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        syncGroups((List<EMGroup>) o);
    }

    @Override
    public void onError(int i, String s) {}

    public void syncGroups(List<EMGroup> valArray) {
        // Set before the loop, so it reads true even if syncing a group later throws.
        activity.groupsFetched = true;
        try {
            for (EMGroup item : valArray) {
                EMGroup innerGroup = EMGroupManager.getInstance().getGroupFromServer(item.getId());
                EMGroupManager.getInstance().createOrUpdateLocalGroup(innerGroup);
            }
            com.easemob.easeui.EaseChatManager.getInstance().onGroupsSynced();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
