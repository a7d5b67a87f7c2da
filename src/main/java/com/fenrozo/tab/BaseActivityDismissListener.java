/*
 * Clears the owning activity's popupWindow reference when the popup is dismissed, so the activity
 * stops holding a closed window.
 */
package com.fenrozo.tab;

import android.widget.PopupWindow;

class BaseActivityDismissListener implements PopupWindow.OnDismissListener {
    final BaseActivity activity;

    BaseActivityDismissListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.popupWindow = null;
    }
}
