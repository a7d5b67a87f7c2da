/*
 * Image loader listener tied to one group member holder. All four callbacks (start, cancel,
 * failure and completion) have empty bodies, so attaching it adds no behavior of its own to
 * loading or error handling.
 */
package com.fenrozo.tab;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

class ImageLoadListener implements ImageLoadingListener {

    final NewGroupManagerActivity.GroupMemberHolder owner;

    ImageLoadListener(NewGroupManagerActivity.GroupMemberHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {

    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason faildReason) {

    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

    }
}
