/*
 * Shows toasts for the start and the end of a social share post, using the same logic as
 * ShareResultListener. Status 200 is reported as success. Every other status is printed inside
 * brackets, with an extra "没有授权" note only when the status equals -101.
 */
package com.fenrozo.tab.fragment;

import com.sdcl.util.ToastUtil;
import com.umeng.socialize.controller.listener.SocializeListeners;

class ShareStatusListener implements SocializeListeners.SnsPostListener {
    final ShareFragment shareFragment;
    ShareStatusListener(ShareFragment shareFragment){
        this.shareFragment=shareFragment;
    }

    @Override
    public void onStart() {
        ToastUtil.show(shareFragment.activity, "开始分享.");
    }

    @Override
    public void onComplete(com.umeng.socialize.bean.SHARE_MEDIA platform, int stCode,
                  com.umeng.socialize.bean.SocializeEntity entity) {
        if (stCode == 200) {
            ToastUtil.show(shareFragment.activity, "分享成功.");
        } else {
            String eMsg = "";
            if (stCode == -101) {
                eMsg = "没有授权";
            }
            ToastUtil.show(shareFragment.activity, "分享失败[" + stCode + "] "
                    + eMsg);
        }
    }
}
