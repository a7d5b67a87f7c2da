package com.fenrozo.tab;

import android.graphics.Bitmap;
import android.view.View;

/**
 * All four callbacks are empty; passing this listener adds no behavior to image loading.
 */
class EmptyImageLoadingListener implements com.b.a.b.a.d_2 {
	final GroupManagerActivity activity;

	EmptyImageLoadingListener(GroupManagerActivity activity) {
		this.activity = activity;
	}

	@Override public void a(String imageUri, View view) {}
	@Override public void a(String imageUri, View view, com.b.a.b.a.b_2 failReason) {}
	@Override public void a(String imageUri, View view, Bitmap loadedImage) {}
	@Override public void b(String imageUri, View view) {}
}
