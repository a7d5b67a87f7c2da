package com.fenrozo.tab.fragment;

import android.view.View;

class GetmoneyDismissClickListener implements View.OnClickListener {
    final GetmoneyFragment getmoneyFragment;

    GetmoneyDismissClickListener(GetmoneyFragment getmoneyFragment) {
        this.getmoneyFragment = getmoneyFragment;
    }

    @Override
    public void onClick(View v) {
        // There is no null check here, so popupWindow must be set whenever this click can
        // happen.
        getmoneyFragment.activity.popupWindow.dismiss();
    }
}
