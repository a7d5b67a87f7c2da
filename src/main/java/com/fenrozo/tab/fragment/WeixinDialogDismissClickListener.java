package com.fenrozo.tab.fragment;

import android.view.View;

class WeixinDialogDismissClickListener implements View.OnClickListener {
    final GetMoneyWeixinFragment weixinFragment;

    WeixinDialogDismissClickListener(GetMoneyWeixinFragment weixinFragment) {
        this.weixinFragment = weixinFragment;
    }

    /**
     * There is no null check here, so popupWindow must be set whenever this click can happen.
     */
    @Override
    public void onClick(View v) {
        weixinFragment.activity.popupWindow.dismiss();
    }
}
