/*
 * Guards group creation in IMGroupsFragment. A click either shows a limit-reached toast or starts
 * CreateGroupActivity, depending on how many groups the user already owns.
 */
package com.fenrozo.tab.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class GroupLimitClickListener implements View.OnClickListener {
    final IMGroupsFragment fragment;

    GroupLimitClickListener(IMGroupsFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public void onClick(View view) {
        // Toasts at eight or more owned groups; below that the create screen opens (type 0).
        if (this.fragment.ownedGroups != null && this.fragment.ownedGroups.size() > 7) {
            Toast.makeText(this.fragment.getActivity(), "已达到可创建群的上限", 1).show();
        } else {
            // A null ownedGroups counts as no groups, so creation is allowed before the list has
            // loaded.
            this.fragment.startActivity(new Intent(this.fragment.getActivity(), com.fenrozo.tab.CreateGroupActivity.class));
        }
    }
}
