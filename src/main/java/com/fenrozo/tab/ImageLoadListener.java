package com.fenrozo.tab;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

/**
 * Image-load listener whose four callbacks are all empty, so a load goes on with no extra
 * handling.
 */
<<<<<<< HEAD
class ImageLoadListener implements com.nostra13.universalimageloader.core.assist.ImageLoadingListener {
=======
class ImageLoadListener implements ImageLoadingListener {
>>>>>>> screens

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
<<<<<<< HEAD
    public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason faildReason) {
=======
    public void onLoadingFailed(String imageUri, View view, FailReason faildReason) {
>>>>>>> screens

    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

    }
}
