package com.fenrozo.tab.fragment;

import com.jungly.gridpasswordview.GridPasswordView;

class GetmoneyPasswordListener implements GridPasswordView.OnPasswordChangedListener {
    final GetmoneyFragment getmoneyFragment;

    GetmoneyPasswordListener(GetmoneyFragment getmoneyFragment) {
        this.getmoneyFragment = getmoneyFragment;
    }

    /**
     * Left empty, so calls to onTextChanged have no effect.
     */
    @Override
    public void onTextChanged(final String psw) {
    }

    /**
     * Closes the password dialog if one exists, then passes the entered password to
     * queryWithdraw.
     */
    @Override
    public void onInputFinish(final String password) {
        if (getmoneyFragment.activity.popupWindow != null) {
            getmoneyFragment.activity.popupWindow.dismiss();
        }
        getmoneyFragment.queryWithdraw(password);
    }
}
