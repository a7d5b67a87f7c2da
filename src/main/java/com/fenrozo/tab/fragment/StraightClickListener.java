/*
 * Any click delivered to this listener calls confirmChange on the fragment; the clicked view
 * itself is ignored.
 */
package com.fenrozo.tab.fragment;

import android.view.View;

class StraightClickListener implements View.OnClickListener {
    final StraightFragment straightFragment;
    StraightClickListener(StraightFragment straightFragment){
        this.straightFragment=straightFragment;
    }

    @Override
    public void onClick(View v) {
        straightFragment.confirmChange();
    }
}
