/*
 * Watches the splash pager's selected page to show skipText only on the final page; scroll
 * callbacks are ignored.
 */
package com.fenrozo.tab;

import android.support.v4.view.ViewPager;
import android.view.View;

class SplashPageChangeListener implements ViewPager.OnPageChangeListener {
    final SplashActivity activity;

    SplashPageChangeListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int position) {
        // the skip button only shows on the last page
        if (position == activity.pagerAdapter.getCount() - 1) {
            // With 3 pages, position 2 shows it and positions 0 and 1 hide it; GONE also frees the
            // space it takes in the layout.
            activity.skipText.setVisibility(View.VISIBLE);
        } else {
            activity.skipText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
