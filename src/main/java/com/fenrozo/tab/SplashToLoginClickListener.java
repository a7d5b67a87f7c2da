/*
 * Leaves the splash screen for LoginActivity on click and finishes SplashActivity, so pressing
 * back does not return to it.
 */
package com.fenrozo.tab;

import android.content.Intent;
import android.view.View;

class SplashToLoginClickListener implements View.OnClickListener {
    final SplashActivity activity;

    SplashToLoginClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
        activity.finish();
    }
}
