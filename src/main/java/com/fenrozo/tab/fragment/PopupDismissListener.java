/*
 * Clears the selected state of chooseImage whenever the popup this listener is attached to closes,
 * whichever way it was closed.
 */
package com.fenrozo.tab.fragment;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final GetmoneyFragment getmoneyFragment;

    PopupDismissListener(GetmoneyFragment getmoneyFragment) {
        this.getmoneyFragment = getmoneyFragment;
    }

    @Override
    public void onDismiss() {
        getmoneyFragment.chooseImage.setSelected(false);
    }
}
