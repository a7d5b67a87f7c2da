/*
 * A runnable that reapplies the header blur on the user info fragment when it is run.
 */
package com.fenrozo.tab.fragment;

class RefreshRunnable implements Runnable {
    final UserInfoFragment fragment;

    RefreshRunnable(UserInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.applyHeadBlur();
    }
}
