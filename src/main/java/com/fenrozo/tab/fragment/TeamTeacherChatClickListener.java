/*
 * Starts a chat with the team's teacher when the chat client is connected and the teacher has a
 * non-empty hx_id. When the client is disconnected, it shows a retry hint and asks the main
 * activity to log in to the chat service again.
 */
package com.fenrozo.tab.fragment;

import android.view.View;

import com.sdcl.util.ToastUtil;

class TeamTeacherChatClickListener implements View.OnClickListener {
    final TeamExFragment teamFragment;
    TeamTeacherChatClickListener(TeamExFragment teamFragment){
        this.teamFragment=teamFragment;
    }

    @Override
    public void onClick(View v) {
        if(com.easemob.easeui.EaseChatManager.getInstance().isConnected()) {
            if (teamFragment.teamInfo.teacher.hx_id != null && !teamFragment.teamInfo.teacher.hx_id.equals(""))
                teamFragment.startChat(teamFragment.teamInfo.teacher.hx_id);
        }else {
            ToastUtil.show(teamFragment.getActivity(), "网络环境较差,请稍后重试！");
            teamFragment.mainActivity.loginToHx();
        }
    }
}
