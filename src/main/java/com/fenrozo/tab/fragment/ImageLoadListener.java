/*
 * Shows the user info fragment's content once an image load ends, whether it completed, failed or
 * was cancelled; unlike AvatarLoadListener it applies no blur.
 */
package com.fenrozo.tab.fragment;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

class ImageLoadListener implements ImageLoadingListener {
    final UserInfoFragment fragment;

    ImageLoadListener(UserInfoFragment fragment) {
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
        // Nothing is done with the bitmap here; content is shown the same way as on failure.
        fragment.showContent();
    }

    @Override
    public void onLoadingCancelled(String url, View view) {
        fragment.showContent();
    }
}
