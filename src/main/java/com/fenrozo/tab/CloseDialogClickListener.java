/*
 * Tap handler that closes the SendRedEnvelopeActivity popup. The null check skips taps made while
 * no popup is held.
 */
package com.fenrozo.tab;

import android.view.View;

/*
 * 匿名内部类 关闭弹出框点击监听
 */
class CloseDialogClickListener implements View.OnClickListener {
     final SendRedEnvelopeActivity activity;
     CloseDialogClickListener(SendRedEnvelopeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.popupWindow != null) {
            activity.popupWindow.dismiss();
        }
    }
}
