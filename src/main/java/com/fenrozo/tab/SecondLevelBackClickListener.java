/*
 * Title-bar back handler that delegates to onBackPressed, so it acts like the system back key.
 */
package com.fenrozo.tab;

import android.view.View;

/*
 * 匿名内部类 返回键监听
 */
class SecondLevelBackClickListener implements View.OnClickListener {
     final SecondLevelActivity activity;
     SecondLevelBackClickListener(SecondLevelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
