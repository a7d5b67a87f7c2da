/*
 * When the popup of a BaseActivity closes, this clears the activity's popupWindow field, so later
 * null checks see that no popup is held.
 */
package com.fenrozo.tab;

import android.widget.PopupWindow;

/*
 * 匿名内部类 弹出窗口关闭监听
 */
class BasePopupDismissListener implements PopupWindow.OnDismissListener {
     final BaseActivity activity;
     BasePopupDismissListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.popupWindow = null;
    }
}
