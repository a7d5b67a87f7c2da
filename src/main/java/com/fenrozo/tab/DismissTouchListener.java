/*
 * Closes the income detail screen's popup on any touch event of the bound view.
 */
package com.fenrozo.tab;

import android.view.MotionEvent;
import android.view.View;

class DismissTouchListener implements View.OnTouchListener {
    final IncomeDetailActivity activity;

    DismissTouchListener(IncomeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.popupWindow.dismiss();
        // Returning false leaves the event unconsumed, so the view still gets its normal touch
        // handling after the dismiss.
        return false;
    }
}
