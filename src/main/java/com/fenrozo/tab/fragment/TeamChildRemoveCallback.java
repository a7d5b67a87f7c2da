/*
 * Completes a remove-flag change for one team member at a known list position. The loading dialog
 * closes first. On success the adapter row at position gets the flag opposite to child.is_remove
 * (1 becomes 0, anything else becomes 1), and a toast confirms; on failure the server message is
 * shown.
 */
package com.fenrozo.tab.fragment;

import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.entry.TeamChildInfoEx;
import com.fenrozo.tab.http.ResultCallback;
import com.fenrozo.tab.util.LoadingDialog;
import com.sdcl.util.ToastUtil;

class TeamChildRemoveCallback implements ResultCallback {
    final TeamExFragment teamFragment;
    final LoadingDialog loadingDialog;
    final int position;
    final TeamChildInfoEx child;
    TeamChildRemoveCallback(TeamExFragment teamFragment,LoadingDialog loadingDialog,int position,TeamChildInfoEx child ){
        this.teamFragment=teamFragment;
        this.loadingDialog=loadingDialog;
        this.position=position;
        this.child=child;
    }


    @Override
    public void onResult(HttpResult result) {
        loadingDialog.dismiss();
        if(result.result){
            teamFragment.adapter.updateRemoveState(position, child.is_remove == 1 ? 0 : 1);
            String msg = child.is_remove == 0 ? "取消成功！" : "设置成功！";
            ToastUtil.show(teamFragment.mainActivity, msg);
        }else {
            ToastUtil.show(teamFragment.mainActivity,result.message);
        }
    }
}
