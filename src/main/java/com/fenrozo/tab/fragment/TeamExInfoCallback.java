/*
 * Receives team data for the team screen. The loading dialog is closed only when this request
 * showed it, and the scroll view is told the refresh ended whenever it exists. On success
 * MyApplication.isAdvertShown is set, the TeamInfoEx is stored, and the member list is rebuilt
 * before the view refreshes. Failures toast unless the code is retryable.
 */
package com.fenrozo.tab.fragment;

import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.entry.TeamInfoEx;
import com.fenrozo.tab.http.ResultCallback;
import com.fenrozo.tab.util.LoadingDialog;
import com.sdcl.util.ToastUtil;

class TeamExInfoCallback implements ResultCallback {
    final TeamExFragment teamFragment;
    final boolean showLoading;
    final LoadingDialog loadingDialog;
    TeamExInfoCallback(TeamExFragment teamFragment,boolean showLoading,LoadingDialog loadingDialog){
        this.teamFragment=teamFragment;
        this.showLoading=showLoading;
        this.loadingDialog=loadingDialog;

    }


    @Override
    public void onResult(HttpResult result) {
        if (showLoading) {
            loadingDialog.dismiss();
        }

        if (teamFragment.scrollView != null) {
            teamFragment.scrollView.onRefreshComplete();
        }

        if (result.result) {
            try {
                // Set before the cast, so it becomes true even if the payload turns out not to be
                // a TeamInfoEx.
                MyApplication.isAdvertShown = true;
                teamFragment.teamInfo = (TeamInfoEx) result.data;
                teamFragment.buildMemberList(teamFragment.teamInfo);
                teamFragment.refreshView();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if(!MyApplication.isRetryableError(result.code))
                ToastUtil.show(teamFragment.mainActivity, ""+result.message);
        }
    }
}
