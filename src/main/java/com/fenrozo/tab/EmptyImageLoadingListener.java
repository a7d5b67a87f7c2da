/*
 * Image loading listener for the group manager screen whose four callbacks all do nothing, so
 * passing it to the image loader adds no reaction to start, failure, completion or cancel.
 */
package com.fenrozo.tab;

import android.graphics.Bitmap;
import android.view.View;

class EmptyImageLoadingListener implements com.nostra13.universalimageloader.core.assist.ImageLoadingListener {
	final GroupManagerActivity activity;

	EmptyImageLoadingListener(GroupManagerActivity activity) {
		this.activity = activity;
	}

	@Override public void onLoadingStarted(String imageUri, View view) {}
	@Override public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {}
	@Override public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {}
	@Override public void onLoadingCancelled(String imageUri, View view) {}
}
