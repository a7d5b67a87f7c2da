/*
 * Runnable that reloads the seller list from page 1 each time it runs.
 */
package com.fenrozo.tab.fragment;

class SellerRefreshTask implements Runnable {
    final SellerFragment sellerFragment;

    SellerRefreshTask(SellerFragment sellerFragment) {
        this.sellerFragment = sellerFragment;
    }

    @Override
    public void run() {
        sellerFragment.loadData(1);
    }
}
