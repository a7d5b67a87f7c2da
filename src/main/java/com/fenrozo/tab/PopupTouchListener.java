/*
 * Any touch on the attached view dismisses the activity's popup. Returning false does not consume
 * the touch, so normal dispatch continues.
 */
package com.fenrozo.tab;

import android.view.MotionEvent;
import android.view.View;

/*
 * 匿名内部类 弹出框touch监听
 */
class PopupTouchListener implements View.OnTouchListener {
     final SecondLevelActivity activity;
     PopupTouchListener(SecondLevelActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.popupWindow.dismiss();

        return false;
    }
}
