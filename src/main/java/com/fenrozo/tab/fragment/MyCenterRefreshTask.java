/*
 * Reloads the MyCenter data by calling fetchStatus, fetchWallet and fetchIncome in that order on
 * whichever thread runs it.
 */
package com.fenrozo.tab.fragment;

class MyCenterRefreshTask implements Runnable {
    final MyCenterFragment fragment;

    MyCenterRefreshTask(MyCenterFragment myCenterFragment) {
        this.fragment = myCenterFragment;
    }

    @Override
    public void run() {
        this.fragment.fetchStatus();
        this.fragment.fetchWallet();
        this.fragment.fetchIncome();
    }
}
