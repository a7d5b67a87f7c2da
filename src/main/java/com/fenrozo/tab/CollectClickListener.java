/*
 * On tap, sends the current advert's ad_id and is_collect flag to sendShareRequest. Any exception,
 * such as one from a missing advertInfo, is caught and printed.
 */
package com.fenrozo.tab;

import android.view.View;

/*
 * 匿名内部类 收藏点击监听
 */
class CollectClickListener implements View.OnClickListener {
     final SecondLevelActivity activity;
     CollectClickListener(SecondLevelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            activity.sendShareRequest(MyApplication.advertInfo.ad_id, MyApplication.advertInfo.is_collect);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
