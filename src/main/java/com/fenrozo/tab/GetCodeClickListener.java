/*
 * Closes any open popup, resets MyApplication.lastStatus to 0 and opens GetCodeActivity.
 */
package com.fenrozo.tab;

import android.content.Intent;
import android.view.View;

/*
 * 匿名内部类 获取短信验证码监听
 */
class GetCodeClickListener implements View.OnClickListener {
     final SendRedEnvelopeActivity activity;
     GetCodeClickListener(SendRedEnvelopeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.popupWindow != null) {
            activity.popupWindow.dismiss();
        }

        // Set before startActivity, so the static value is already 0 when GetCodeActivity is
        // created.
        MyApplication.lastStatus = 0;
        activity.startActivity(new Intent(activity, GetCodeActivity.class));
    }
}
