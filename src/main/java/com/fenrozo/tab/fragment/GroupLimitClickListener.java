package com.fenrozo.tab.fragment;

import android.view.View;
import android.widget.Toast;

class GroupLimitClickListener implements View.OnClickListener {
    final IMGroupsFragment fragment;

    GroupLimitClickListener(IMGroupsFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public void onClick(View view) {
        // Toasts only at eight or more owned groups; with seven, or a null list, the click does
        // nothing here.
        if (this.fragment.ownedGroups != null && this.fragment.ownedGroups.size() > 7) {
            Toast.makeText(this.fragment.getActivity(), "已达到可创建群的上限", 1).show();
        }
    }
}
