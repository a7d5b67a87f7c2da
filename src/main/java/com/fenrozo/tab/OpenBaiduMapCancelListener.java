/*
 * Dismisses the MapActivity dialog whose button it is attached to when that button is clicked.
 */
package com.fenrozo.tab;

import android.content.DialogInterface;

/**
 * Closes the dialog and does nothing else.
 */
class OpenBaiduMapCancelListener implements DialogInterface.OnClickListener {

    final MapActivity activity;

    OpenBaiduMapCancelListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
