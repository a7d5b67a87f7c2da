package com.fenrozo.tab.fragment;

import com.jungly.gridpasswordview.GridPasswordView;

class WeixinPasswordListener implements GridPasswordView.OnPasswordChangedListener {
    final GetMoneyWeixinFragment weixinFragment;

    WeixinPasswordListener(GetMoneyWeixinFragment weixinFragment) {
        this.weixinFragment = weixinFragment;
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
        if (weixinFragment.activity.popupWindow != null) {
            weixinFragment.activity.popupWindow.dismiss();
        }
        weixinFragment.queryWithdraw(password);
    }
}
