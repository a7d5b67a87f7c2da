/*
 * Share callback for SecondLevelActivity. onStart shows a toast and records a statistic for the
 * current advert's ad_id. onComplete clears shareInProgress and reports success for status 200, or
 * failure with the code.
 */
package com.fenrozo.tab;

import com.sdcl.util.ToastUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

/*
 * 匿名内部类 分享监听
 */
class ShareListener implements SocializeListeners.SnsPostListener {
     final SecondLevelActivity activity;
     ShareListener(SecondLevelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        ToastUtil.show(activity.getApplicationContext(), "开始分享.");
        try {
            activity.statisticAdvertInfo(MyApplication.advertInfo.ad_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onComplete(SHARE_MEDIA platform,
                         int stCode, SocializeEntity postData) {
        // Cleared on every completion, whether the share succeeded or failed.
        activity.shareInProgress = false;
        if (stCode == 200) {
            ToastUtil.show(activity.getApplicationContext(), "分享成功.");
        } else {
            String eMsg = "";
            // Only -101 adds a text note. Any other failing code shows just the bracketed number;
            // for example, 40 appears as "[40] ".
            if (stCode == -101) {
                eMsg = "没有授权";
            }

            ToastUtil.show(activity.getApplicationContext(), "分享失败[" + stCode + "] " + eMsg);
        }
    }
}
