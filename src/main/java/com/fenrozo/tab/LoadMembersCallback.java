/*
 * Handles the server's member list for the group manager screen. It closes the loading dialog,
 * appends every returned member to members and the first few to displayMembers, caches the list
 * locally, refreshes the adapter and updates the member count label.
 */
package com.fenrozo.tab;

import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.fenrozo.tab.data.LocationDao;
import com.fenrozo.tab.entry.UserInfoForEase;
import com.fenrozo.tab.util.LoadingDialog;
import com.sdcl.util.ToastUtil;

import java.util.ArrayList;

class LoadMembersCallback implements ResultCallback {

    final NewGroupManagerActivity activity;
    final LoadingDialog loadingDialog;

    LoadMembersCallback(NewGroupManagerActivity activity, LoadingDialog loadingDialog) {
        this.activity = activity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onResult(HttpResult httpResult) {
        loadingDialog.dismiss();
        if (httpResult.result) {
            try {
                LocationDao locCache = new LocationDao(activity);
                // If data is of another type, this cast fails and ends in the catch below.
                ArrayList<UserInfoForEase> list = (ArrayList<UserInfoForEase>) httpResult.data;
                for (UserInfoForEase aList : list) {
                    activity.members.add(aList);
                    // Caps the preview at 11 entries. For example, with 3 already shown and 20
                    // returned, 8 more are added to the preview while members grows by all 20.
                    if (activity.displayMembers.size() < 11) {
                        activity.displayMembers.add(aList);
                    }
                }
                locCache.saveUserInfoList(list);
                if (activity.memberAdapter != null) {
                    activity.memberAdapter.updateData(activity.displayMembers);
                    activity.memberAdapter.notifyDataSetChanged();
                }
                activity.memberCountView.setText(String.format("全部成员（%s）", activity.members.size()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Errors that MyApplication treats as retryable show no toast; all other errors show
            // the server message.
            if (!MyApplication.isRetryableError(httpResult.code))
                ToastUtil.show(activity, "" + httpResult.message);
        }

    }
}
