/*
 * Refetches page 1 of each of the three advert lists whose adapter exists but has no rows, and
 * leaves lists that already have rows alone. The three checks are independent, so one run can
 * request the second, first and third lists.
 */
package com.fenrozo.tab.fragment;

class AdvertEmptyCheckTask implements Runnable {
    final GetAdvertFragment advertFragment;

    AdvertEmptyCheckTask(GetAdvertFragment advertFragment) {
        this.advertFragment = advertFragment;
    }

    @Override
    public void run() {
        if (advertFragment.secondAdapter != null && advertFragment.secondAdapter.getCount() <= 0) {
            advertFragment.fetchSecondPage(1);
        }
        if (advertFragment.firstAdapter != null && advertFragment.firstAdapter.getCount() <= 0) {
            advertFragment.loadFirstPage(1);
        }
        if (advertFragment.thirdAdapter != null && advertFragment.thirdAdapter.getCount() <= 0) {
            advertFragment.fetchThirdPage(1);
        }
    }
}
