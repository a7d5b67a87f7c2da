/*
 * Runs when the income detail popup closes: clears the activity's popupWindow reference and sets
 * the window's alpha back to 1.0, full opacity.
 */
package com.fenrozo.tab;

import android.view.WindowManager;
import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final IncomeDetailActivity activity;

    PopupDismissListener(IncomeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        //释放窗口
        activity.popupWindow = null;
        //还原背景亮度
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1.0f;
        activity.getWindow().setAttributes(lp);
    }

}
