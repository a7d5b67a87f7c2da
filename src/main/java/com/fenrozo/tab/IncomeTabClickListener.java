/*
 * Popup option that switches the income detail screen to tab 0, sets its matching title text, then
 * closes the popup.
 */
package com.fenrozo.tab;

import android.view.View;

class IncomeTabClickListener implements View.OnClickListener {
    final IncomeDetailActivity activity;

    IncomeTabClickListener(IncomeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.titleText.setText("收入");
        activity.selectTab(0);
        activity.popupWindow.dismiss();
    }
}
