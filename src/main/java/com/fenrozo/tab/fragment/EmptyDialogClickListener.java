/*
 * A dialog button listener that does nothing, for a button that needs no action of its own.
 */
package com.fenrozo.tab.fragment;

import android.content.DialogInterface;

class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    final UserHomeFragment fragment;

    EmptyDialogClickListener(UserHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
