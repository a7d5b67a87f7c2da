/*
 * Clears SecondLevelActivity's popupWindow when the popup closes. Unlike
 * PopupDismissAlphaListener, it leaves the window alpha alone.
 */
package com.fenrozo.tab;

import android.widget.PopupWindow;

/*
 * 匿名内部类 弹出框关闭监听
 */
class PopupDismissResetListener implements PopupWindow.OnDismissListener {
     final SecondLevelActivity activity;
     PopupDismissResetListener(SecondLevelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.popupWindow = null;
    }
}
