/*
 * Image loading listener whose four callbacks all do nothing; MembersLoadCallback passes it when
 * loading the creator's head image, so load events trigger no extra work.
 */
package com.fenrozo.tab;

import android.graphics.Bitmap;
import android.view.View;

class NoOpImageLoadListener implements com.nostra13.universalimageloader.core.assist.ImageLoadingListener {
    final MembersLoadCallback parent;

    NoOpImageLoadListener(MembersLoadCallback parent) {
        this.parent = parent;
    }

    @Override public void onLoadingStarted(String imageUri, View view) {}
    @Override public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {}
    @Override public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {}
    @Override public void onLoadingCancelled(String imageUri, View view) {}
}
