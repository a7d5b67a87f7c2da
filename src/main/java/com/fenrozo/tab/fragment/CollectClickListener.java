/*
 * Click handler that passes the id and current collect flag of MyApplication.advertInfo to
 * BusinessFragment.toggleCollect. Any exception, including the one thrown when advertInfo is null,
 * is printed and the click has no other effect.
 */
package com.fenrozo.tab.fragment;

import android.view.View;

import com.fenrozo.tab.MyApplication;

class CollectClickListener implements View.OnClickListener {
    final BusinessFragment fragment;

    CollectClickListener(BusinessFragment businessFragment) {
        this.fragment = businessFragment;
    }

    @Override
    public void onClick(View v) {
        try {
            BusinessFragment.toggleCollect(this.fragment,
                    MyApplication.advertInfo.ad_id, MyApplication.advertInfo.is_collect);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
