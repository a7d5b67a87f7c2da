package com.fenrozo.tab.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.b.a.b.a.b_2;
import com.b.a.b.a.d_2;

/**
 * Holds the holder of the row it was made for, so it acts on that row's avatar view.
 */
class TeamAvatarListener implements d_2 {
	final TeamMemberAdapter.TeamMemberViewHolder holder;
	final TeamMemberAdapter adapter;

	TeamAvatarListener(TeamMemberAdapter adapter,TeamMemberAdapter.TeamMemberViewHolder holder){
		this.adapter=adapter;
		this.holder=holder;
	}

	@Override
	public void a(String imageUri, View view) {
	}

	@Override
	public void a(String imageUri, View view, Bitmap bitmap) {
		// Applies a fully opaque alpha animation; skipped when the layout has no avatar view.
		if (holder.avatarView != null)
			holder.avatarView.setAnimation(TeamMemberAdapter.createAlphaAnimation(1.0F));
	}

	@Override
	public void a(String imageUri, View view, b_2 reason) {
	}

	@Override
	public void b(String imageUri, View view) {
	}
}
