package com.fenrozo.tab;

import android.content.DialogInterface;

/**
 * Closes the dialog and does nothing else.
 */
class DismissClickListener2 implements DialogInterface.OnClickListener {

    final MapActivity activity;

    DismissClickListener2(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
