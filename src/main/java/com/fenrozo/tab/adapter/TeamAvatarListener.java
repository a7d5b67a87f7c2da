/*
 * Receives image-loader callbacks for one TeamMemberAdapter row. Only completion is handled: the
 * row's avatar gets the full-opacity animation from TeamMemberAdapter.createAlphaAnimation. The
 * started, failed and cancelled callbacks do nothing.
 */
package com.fenrozo.tab.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

class TeamAvatarListener implements ImageLoadingListener {
	final TeamMemberAdapter.TeamMemberViewHolder holder;
	final TeamMemberAdapter adapter;

	TeamAvatarListener(TeamMemberAdapter adapter,TeamMemberAdapter.TeamMemberViewHolder holder){
		this.adapter=adapter;
		this.holder=holder;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
		// This uses the holder's view rather than the view argument, and skips rows whose layout
		// has no avatar view.
		if (holder.avatarView != null)
			holder.avatarView.setAnimation(TeamMemberAdapter.createAlphaAnimation(1.0F));
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason reason) {
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
	}
}
