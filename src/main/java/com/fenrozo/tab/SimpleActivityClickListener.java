/*
 * Forwards any click on its view to SimpleActivity.loadAddresses, ignoring which view was clicked.
 */
package com.fenrozo.tab;

import android.view.View;

class SimpleActivityClickListener implements View.OnClickListener {
    final SimpleActivity activity;

    SimpleActivityClickListener(SimpleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.loadAddresses();


    }
}
