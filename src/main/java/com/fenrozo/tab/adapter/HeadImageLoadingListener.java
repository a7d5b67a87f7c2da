/*
 * Receives image-loading events for a team member's avatar and acts only when loading completes,
 * setting the avatar's opacity from the member's removed flag.
 */
package com.fenrozo.tab.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.fenrozo.tab.entry.TeamChildInfoEx;

class HeadImageLoadingListener implements com.nostra13.universalimageloader.core.assist.ImageLoadingListener {

	final TeamExAdapter adapter;
	final TeamExAdapter.ViewHolder holder;
	final TeamChildInfoEx item;

	HeadImageLoadingListener(TeamExAdapter adapter, TeamExAdapter.ViewHolder holder, TeamChildInfoEx item) {
		this.adapter = adapter;
		this.holder = holder;
		this.item = item;
	}

	@Override
	public void onLoadingStarted(String arg0, View arg1) {

	}

	@Override
	public void onLoadingFailed(String arg0, View arg1, com.nostra13.universalimageloader.core.assist.FailReason arg2) {

	}

	@Override
	public void onLoadingComplete(String arg0, View arg1, Bitmap arg2) {
		// is_remove 1 gives half opacity and any other value full opacity; the full case is set
		// explicitly because the holder may have been recycled from a dimmed row.
		if (holder.headImg != null) {
			if (item.is_remove == 1) {
				holder.headImg.setAnimation(TeamExAdapter.createFadeAnimation(0.5f));
			} else {
				holder.headImg.setAnimation(TeamExAdapter.createFadeAnimation(1.0f));
			}
		}
	}

	@Override
	public void onLoadingCancelled(String arg0, View arg1) {
	}

}
