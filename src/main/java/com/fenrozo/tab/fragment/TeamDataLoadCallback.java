/*
 * Receives the team data request. The loading dialog is always dismissed, and then a success
 * stores the TeamInfo and redraws the fragment.
 */
package com.fenrozo.tab.fragment;

import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.entry.TeamInfo;
import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.fenrozo.tab.util.LoadingDialog;
import com.sdcl.util.ToastUtil;

class TeamDataLoadCallback implements ResultCallback {
    final TeamFragment fragment;
    final LoadingDialog loadingDialog;

    TeamDataLoadCallback(TeamFragment fragment, LoadingDialog loadingDialog) {
        this.fragment = fragment;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onResult(HttpResult result) {
        // The dialog is dismissed first so that it also closes on failure.
        loadingDialog.dismiss();
        if (result.result) {
            try {
                // The cast and refresh sit inside a try, so a wrong data type or an error while
                // rendering is only logged.
                fragment.teamInfo = (TeamInfo) result.data;
                fragment.refreshView();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            // Error codes that isRetryableError accepts are not toasted.
            if (!MyApplication.isRetryableError(result.code)) {
                ToastUtil.show(fragment.activity, "" + result.message);
            }
        }
    }
}
