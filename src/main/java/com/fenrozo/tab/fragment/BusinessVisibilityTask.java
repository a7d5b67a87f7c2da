/*
 * Runnable that shows the fragment's new-message dot when the stored count is positive, and hides
 * it as INVISIBLE, keeping its layout space, for zero or negative counts.
 */
package com.fenrozo.tab.fragment;

import android.view.View;

class BusinessVisibilityTask implements Runnable {
    final BusinessFragment fragment;
    final int visibility;

    BusinessVisibilityTask(BusinessFragment businessFragment, int i) {
        this.fragment = businessFragment;
        this.visibility = i;
    }

    @Override
    public void run() {
        if (this.visibility > 0) {
            this.fragment.newMsgDot.setVisibility(View.VISIBLE);
        } else {
            this.fragment.newMsgDot.setVisibility(View.INVISIBLE);
        }
    }
}
