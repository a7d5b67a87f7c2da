/*
 * Reacts to the image loader's avatar load on a user info screen. After loading starts, any
 * outcome shows the fragment's content again. Only a completed load first applies the header blur.
 */
package com.fenrozo.tab.fragment;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

class AvatarLoadListener implements ImageLoadingListener {
    final UserInfoFragment fragment;

    AvatarLoadListener(UserInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadingStarted(String url, View view) {
    }

    @Override
    public void onLoadingFailed(String url, View view,
                                FailReason failReason) {
        fragment.showContent();
    }

    @Override
    public void onLoadingComplete(String url, View view, Bitmap loadedImage) {
        // The blur runs before showContent, so the header is already blurred when the content
        // becomes visible; failed or cancelled loads skip it.
        fragment.applyHeadBlur();
        fragment.showContent();
    }

    @Override
    public void onLoadingCancelled(String url, View view) {
        fragment.showContent();
    }
}
