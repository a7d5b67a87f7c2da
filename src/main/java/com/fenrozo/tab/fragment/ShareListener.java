/*
 * Receives share progress from the social SDK: it toasts when sharing starts. On completion it
 * clears the fragment's sharing flag. A status of 200 reports the share of the current advert
 * through BusinessFragment.reportShare. Any other status is toasted with its code in brackets.
 */
package com.fenrozo.tab.fragment;

import com.fenrozo.tab.MyApplication;
import com.sdcl.util.ToastUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

class ShareListener implements SocializeListeners.SnsPostListener {
    final BusinessFragment fragment;

    ShareListener(BusinessFragment businessFragment) {
        this.fragment = businessFragment;
    }

    @Override
    public void onStart() {
        ToastUtil.show(this.fragment.activity, "开始分享.");
    }

    @Override
    public void onComplete(SHARE_MEDIA shareMedia, int i, SocializeEntity shareEntity) {
        // Cleared first, so the flag is reset on success and on every failure code.
        this.fragment.sharing = false;
        String str = "";
        if (i == 200) {
            ToastUtil.show(this.fragment.activity, "分享成功.");
            try {
                BusinessFragment.reportShare(this.fragment, MyApplication.advertInfo.ad_id);
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        // Only -101 adds a text after the code; any other failure shows just the bracketed code.
        if (i == -101) {
            str = "没有授权";
        }
        ToastUtil.show(this.fragment.activity, "分享失败[" + i + "] " + str);
    }
}
