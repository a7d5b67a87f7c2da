/*
 * Receives the asynchronous result of loading IM groups for IMGroupsFragment and moves back to the
 * UI thread to end the refresh. Both outcomes post a task only while the fragment still has its
 * scroll view and an attached activity.
 */
package com.fenrozo.tab.fragment;

import com.easemob.EMValueCallBack;
import com.easemob.chat.EMGroup;

import java.util.List;

class GroupsLoadCallback implements EMValueCallBack {
    final IMGroupsFragment fragment;

    GroupsLoadCallback(IMGroupsFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public void onSuccess(Object obj) {
        // The returned list is not stored here; handleGroups only schedules the UI update.
        handleGroups((List) obj);
    }

    public void handleGroups(List<EMGroup> list) {
        if (this.fragment.scrollView != null && this.fragment.getActivity() != null) {
            this.fragment.getActivity().runOnUiThread(new GroupsLoadSuccessTask(this));
        }
    }

    @Override
    public void onError(int i, String str) {
        if (this.fragment.scrollView != null && this.fragment.getActivity() != null) {
            this.fragment.getActivity().runOnUiThread(new GroupsLoadErrorTask(this));
        }
    }
}
