/*
 * When the popup closes, this nulls SecondLevelActivity's popupWindow and sets the window alpha
 * back to 1. The window is then fully opaque again.
 */
package com.fenrozo.tab;

import android.view.WindowManager;

/*
 * 匿名内部类 背景恢复监听
 */
class PopupDismissAlphaListener implements android.widget.PopupWindow.OnDismissListener {
     final SecondLevelActivity activity;
     PopupDismissAlphaListener(SecondLevelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.popupWindow = null;

        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1f;
        activity.getWindow().setAttributes(lp);
    }
}
