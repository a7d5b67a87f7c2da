/*
 * Applies a member list response to the group manager screen. It first ends the pull-to-refresh
 * header and closes the dialog; on success it merges the returned users into the activity's
 * members list, saves them through LocationDao, pushes the list to whichever adapters exist, and
 * for a non-owner fills in the creator's name and head image.
 */
package com.fenrozo.tab;

import com.fenrozo.tab.data.LocationDao;
import com.fenrozo.tab.entry.UserInfoForEase;
import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.fenrozo.tab.util.LoadingDialog;
import com.sdcl.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Callback used to loading and refresh members
 */
class MembersLoadCallback implements ResultCallback {
    final GroupManagerActivity activity;
    final LoadingDialog dialog;
    final boolean reload;

    MembersLoadCallback(GroupManagerActivity activity, LoadingDialog dialog, boolean reload) {
        this.activity = activity;
        this.dialog = dialog;
        this.reload = reload;
    }

    @Override
    public void onResult(HttpResult result) {
        activity.memberListPull.onHeaderRefreshComplete();
        dialog.dismiss();
        if (result.result) {
            //成功，刷新成员列表
            try {
                // If the owner id or MyApplication.hxAccountInfo is null this throws, and the
                // catch below skips every list update.
                boolean isOwner = activity.group.getOwner().equals(MyApplication.hxAccountInfo.hx_id);
                LocationDao dao = new LocationDao(activity);
                ArrayList<UserInfoForEase> resultData = (ArrayList<UserInfoForEase>) result.data;
                List<UserInfoForEase> data = activity.members;
                // Without reload the page is appended as is; with reload the list is cleared first
                // and, for an owner, the owner's own entry is left out. Example: owner A reloads
                // [A, B, C] and the list becomes [B, C], while a non-owner keeps all three.
                if (!reload) {
                    for (UserInfoForEase item : resultData) {
                        data.add(item);
                    }
                    dao.saveUserInfoList(resultData);
                } else {
                    data.clear();
                    for (UserInfoForEase item : resultData) {
                        if (isOwner && activity.group.getOwner().equals(item.hx_id)){
                            continue;
                        }else {
                            data.add(item);
                        }
                    }
                    // The full response is saved, owner included, even when the owner was left out
                    // of the shown list.
                    dao.saveUserInfoList(resultData);
                }
                if (activity.ownerAdapter != null) {
                    activity.ownerAdapter.setMembers(data);
                    activity.ownerAdapter.notifyDataSetChanged();
                }
                if (activity.memberAdapter != null) {
                    activity.memberAdapter.setMembers(data);
                    activity.memberAdapter.notifyDataSetChanged();
                }
                if(!isOwner){
                    UserInfoForEase owner=activity.getOwnerInfo();
                    activity.creatorNameView.setText(owner.user_name);
                    com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(owner.head_url, activity.creatorHeadView, MyApplication.roundedHeadOptions, new NoOpImageLoadListener(this));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            if(!MyApplication.isRetryableError(result.code))
                ToastUtil.show(activity,result.message+"");
        }
    }
}
