/*
 * Popup option that switches the income detail screen to tab 1, sets its matching title text, then
 * closes the popup.
 */
package com.fenrozo.tab;

import android.view.View;

class WithdrawClickListener implements View.OnClickListener {
    final IncomeDetailActivity activity;

    WithdrawClickListener(IncomeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.titleText.setText("提现");
        activity.selectTab(1);
        activity.popupWindow.dismiss();
    }
}
