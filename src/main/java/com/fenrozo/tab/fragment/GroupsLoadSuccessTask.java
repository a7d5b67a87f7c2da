/*
 * Runs on the UI thread after a successful group load. It performs the same two steps as the error
 * task: it completes the refresh and broadcasts "iniLayout".
 */
package com.fenrozo.tab.fragment;

import android.content.Intent;

class GroupsLoadSuccessTask implements Runnable {
    final GroupsLoadCallback callback;

    GroupsLoadSuccessTask(GroupsLoadCallback callback2) {
        this.callback = callback2;
    }

    @Override
    public void run() {
        this.callback.fragment.scrollView.onRefreshComplete();
        this.callback.fragment.getActivity().sendBroadcast(new Intent("iniLayout"));
    }
}
