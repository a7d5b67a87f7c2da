/*
 * Routes a view click on the income detail screen into its onBackPressed, so tapping behaves like
 * pressing back.
 */
package com.fenrozo.tab;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final IncomeDetailActivity activity;

    BackClickListener(IncomeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
