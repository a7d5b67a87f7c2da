/*
 * Receives the result of logging MainActivity into the chat service. On success it sets the
 * current chat user, registers group and connection listeners, updates the nickname, reloads
 * groups and conversations and logs the first group's members; any exception in these steps is
 * only printed. On error it posts HxLoginErrorTask to the UI thread.
 */
package com.fenrozo.tab;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.fenrozo.tab.entry.HxAccountInfo;

import java.util.ArrayList;
import java.util.List;

class HxLoginCallback implements EMCallBack {

    final MainActivity activity;
    final HxAccountInfo accountInfo;

    HxLoginCallback(MainActivity activity, HxAccountInfo accountInfo) {
        this.activity = activity;
        this.accountInfo = accountInfo;
    }

    @Override
    public void onSuccess() {
        try {
            com.easemob.easeui.EaseChatManager.getInstance().setCurrentUserName(accountInfo.hx_id);
            com.easemob.easeui.EaseChatManager.getInstance().registerGroupAndConnectionListeners();
            // The nickname is sent only when a current user exists. Appending "" turns a null
            // real_name into the text "null" rather than throwing.
            if (MyApplication.currentUser != null) {
                EMChatManager.getInstance().updateCurrentUserNick(MyApplication.currentUser.real_name + "");
            }
            activity.loadGroupsFromHx();
            System.out.println("---------环信登录成功: "
                    + accountInfo.toString());

            EMGroupManager.getInstance().loadAllGroups();
            EMChatManager.getInstance().loadAllConversations();
            List<EMGroup> grouplist = EMGroupManager.getInstance()
                    .getAllGroups();
            EMChatManager.getInstance().getAllConversations();
            // Only the first group is examined, and only to log its members; the lists fetched
            // here are not kept.
            if (grouplist != null && grouplist.size() > 0) {
                String groupId1 = grouplist.get(0).getGroupId();
                System.out.println("---------groupId = "
                        + groupId1);
                EMGroup group = EMGroupManager.getInstance().getGroup(groupId1);
                if (group != null) {
                    List<String> members = new ArrayList<>();
                    members.addAll(group.getMembers());
                    System.out.println("---------members = "
                            + members.toString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(int i, String s) {
        activity.runOnUiThread(new HxLoginErrorTask(this));
    }

    @Override
    public void onProgress(int i, String s) {

    }
}
