package com.fenrozo.tab.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.easemob.easeui.EaseChatManager;
import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.entry.TeamChildInfoEx;
import com.sdcl.util.ToastUtil;

/**
 * Tapping a team member opens a chat, but only when logged in to chat and connected.
 */
class TeamItemClickListener implements AdapterView.OnItemClickListener {
    final TeamExFragment fragment;

    TeamItemClickListener(TeamExFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        TeamChildInfoEx info = (TeamChildInfoEx) fragment.adapter.getItem(position);
        // With no chat account yet, fetch it (and log in to chat) instead of opening a chat.
        if (MyApplication.hxAccountInfo == null) {
            fragment.mainActivity.loadContacts();
            return;
        }
        if (EaseChatManager.getInstance().isConnected()) {
            // Members without an hx_id are ignored silently.
            if (info.getHx_id() != null && !info.getHx_id().equals("")) {
                fragment.startChat(info.getHx_id());
            }
        } else {
            // When offline, show a toast and log in to chat again.
            ToastUtil.show(fragment.getActivity(), "网络环境较差,请稍后重试！");
            fragment.mainActivity.loginToHx();
        }


    }
}
