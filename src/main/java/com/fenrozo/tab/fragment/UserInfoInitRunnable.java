/*
 * Picks up a user passed through a shared static field, sets up the user info fragment and starts
 * its check request.
 */
package com.fenrozo.tab.fragment;

import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.entry.UserInfoForEase;

/**
 * Takes the user handed over through MyApplication.handOff and starts the check.
 */
class UserInfoInitRunnable implements Runnable {
    final UserInfoFragment fragment;

    UserInfoInitRunnable(UserInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // handOff is cleared at the end, so later runs do nothing until a new user is handed over.
        if (MyApplication.handOff != null) {
            fragment.easeUser = (UserInfoForEase) MyApplication.handOff;
            fragment.userId = fragment.activity.getIntent().getStringExtra("user_id");
            // The content stays hidden until showContent is called, as the image load listeners
            // do.
            fragment.hideContent();
            fragment.requestCheck();
            MyApplication.handOff = null;
        }
    }
}
