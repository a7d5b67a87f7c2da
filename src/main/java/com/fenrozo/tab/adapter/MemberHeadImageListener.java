/*
 * Image-loader callback for member avatars. Only a completed load acts: it sets the holder's head
 * image to full opacity through MemberAdapter.createFadeAnimation, while start, failure and cancel
 * are ignored.
 */
package com.fenrozo.tab.adapter;

import android.graphics.Bitmap;
import android.view.View;

class MemberHeadImageListener implements com.nostra13.universalimageloader.core.assist.ImageLoadingListener {
final MemberAdapter.MemberViewHolder holder;
final MemberAdapter outerAdapter;
MemberHeadImageListener(MemberAdapter outerAdapter, MemberAdapter.MemberViewHolder holder){
	this.outerAdapter=outerAdapter;
	this.holder=holder;
}
@Override
public void onLoadingStarted(String imageUri, View view) {
	
}

@Override
public void onLoadingFailed(String imageUri, View view,
		com.nostra13.universalimageloader.core.assist.FailReason failReason) {
	
}

// called with the loaded bitmap
@Override
public void onLoadingComplete(String imageUri, View view,
		Bitmap loadedImage) {
	// findViewById returns null when the row layout lacks the view, hence this check.
	if (holder.headImage != null){
        holder.headImage.setAnimation(outerAdapter.createFadeAnimation(1));
    }
}

@Override
public void onLoadingCancelled(String imageUri, View view) {
	
}
}
