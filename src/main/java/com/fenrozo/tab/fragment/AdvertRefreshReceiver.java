/*
 * On each received intent, asks GetAdvertFragment to load page 1 of each advert list whose adapter
 * exists but is empty. It then requests the advert configuration again in every case.
 */
package com.fenrozo.tab.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

// 广告刷新信息广播接收器
class AdvertRefreshReceiver extends BroadcastReceiver {
    final GetAdvertFragment fragment;

    AdvertRefreshReceiver(GetAdvertFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null adapter is skipped, so a list whose adapter is not built yet loads nothing here.
        if (fragment.secondAdapter != null && fragment.secondAdapter.getCount() <= 0) {
            fragment.fetchSecondPage(1);
        }
        if (fragment.firstAdapter != null && fragment.firstAdapter.getCount() <= 0) {
            fragment.loadFirstPage(1);
        }
        if (fragment.thirdAdapter != null && fragment.thirdAdapter.getCount() <= 0) {
            fragment.fetchThirdPage(1);
        }
        fragment.fetchAdvertConfig();
    }
}
