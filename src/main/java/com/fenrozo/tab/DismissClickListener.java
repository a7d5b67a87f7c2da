/*
 * Closes the income detail screen's current popup when the bound view is clicked, so popupWindow
 * must be non-null then.
 */
package com.fenrozo.tab;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final IncomeDetailActivity activity;

    DismissClickListener(IncomeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.popupWindow.dismiss();
    }
}
