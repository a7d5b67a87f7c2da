/*
 * Second share option. It calls shareTo(1), then dismisses the popup, and differs from
 * ShareToClickListener only in that index.
 */
package com.fenrozo.tab;

import android.view.View;

/*
 * 匿名内部类 第二个分享选项点击监听
 */
class ShareToSecondClickListener implements View.OnClickListener {
     final SecondLevelActivity activity;
     ShareToSecondClickListener(SecondLevelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.shareTo(1);
        activity.popupWindow.dismiss();
    }
}
