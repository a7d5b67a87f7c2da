/*
 * Applies a successful remove-state change to the team adapter row, or toasts the server message
 * on failure.
 */
package com.fenrozo.tab.fragment;

import com.fenrozo.tab.entry.TeamChildInfo;
import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.sdcl.util.ToastUtil;

class TeamToggleCallback implements ResultCallback {
    final TeamFragment fragment;
    final int position;
    final TeamChildInfo info;

    TeamToggleCallback(TeamFragment fragment, int position, TeamChildInfo info) {
        this.fragment = fragment;
        this.position = position;
        this.info = info;
    }

    @Override
    public void onResult(HttpResult result) {
        if (result.result) {
            // The new state is the opposite of the stored one: is_remove 1 gives 0, and 0 or any
            // other value gives 1.
            fragment.adapter.updateRemoveState(position, info.is_remove == 1 ? 0 : 1);
        } else {
            ToastUtil.show(fragment.activity, result.message);
        }
    }
}
