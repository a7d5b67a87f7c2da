/*
 * Opens a group chat for the tapped row of IMGroupsFragment's joined-groups list. ChatActivity
 * receives chatType 2, and the group id goes in the "userId" extra. The row position indexes
 * joinedGroups directly, so the list rows must keep the same order as joinedGroups.
 */
package com.fenrozo.tab.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.easemob.easeui.ui.ChatActivity;

class ContactGroupChatItemClickListener implements AdapterView.OnItemClickListener {
    final IMGroupsFragment fragment;

    ContactGroupChatItemClickListener(IMGroupsFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        Intent intent = new Intent(this.fragment.getActivity(), ChatActivity.class);
        intent.putExtra("chatType", 2);
        intent.putExtra("userId", this.fragment.joinedGroups.get(i).getGroupId());
        this.fragment.startActivity(intent);
    }
}
