/*
 * Opens a group chat for the tapped row of IMGroupsFragment's owned-groups list. It passes
 * chatType 2 and the group id as "userId". The position indexes ownedGroups directly, so the rows
 * must match that list's order one to one.
 */
package com.fenrozo.tab.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.easemob.easeui.ui.ChatActivity;

class GroupChatItemClickListener implements AdapterView.OnItemClickListener {
    final IMGroupsFragment fragment;

    GroupChatItemClickListener(IMGroupsFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        Intent intent = new Intent(this.fragment.getActivity(), ChatActivity.class);
        intent.putExtra("chatType", 2);
        intent.putExtra("userId", this.fragment.ownedGroups.get(i).getGroupId());
        this.fragment.startActivity(intent);
    }
}
