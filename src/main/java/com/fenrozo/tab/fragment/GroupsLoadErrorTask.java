/*
 * Runs on the UI thread after a failed group load. It tells the scroll view the refresh is
 * complete, then broadcasts the "iniLayout" action.
 */
package com.fenrozo.tab.fragment;

import android.content.Intent;

class GroupsLoadErrorTask implements Runnable {
    final GroupsLoadCallback callback;

    GroupsLoadErrorTask(GroupsLoadCallback callback2) {
        this.callback = callback2;
    }

    @Override
    public void run() {
        this.callback.fragment.scrollView.onRefreshComplete();
        this.callback.fragment.getActivity().sendBroadcast(new Intent("iniLayout"));
    }
}
