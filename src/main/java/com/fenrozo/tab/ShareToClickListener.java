/*
 * Share option that calls shareTo(0) and then dismisses the popup, which must still be non-null.
 */
package com.fenrozo.tab;

import android.view.View;

/*
 * 匿名内部类 分享选项点击监听
 */
class ShareToClickListener implements View.OnClickListener {
     final SecondLevelActivity activity;
     ShareToClickListener(SecondLevelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.shareTo(0);
        activity.popupWindow.dismiss();
    }
}
