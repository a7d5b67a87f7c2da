/*
 * Runs initPages, then requests page 1 of the first, second and third advert lists, and sets
 * pagerReady to true only after all three requests have been made.
 */
package com.fenrozo.tab.fragment;

class AdvertRefreshTask implements Runnable {
    final GetAdvertFragment advertFragment;

    AdvertRefreshTask(GetAdvertFragment advertFragment) {
        this.advertFragment = advertFragment;
    }

    @Override
    public void run() {
        advertFragment.initPages();
        advertFragment.fetchFirstPage(1);
        advertFragment.fetchSecondPage(1);
        advertFragment.fetchThirdPage(1);
        advertFragment.pagerReady = true;
    }
}
