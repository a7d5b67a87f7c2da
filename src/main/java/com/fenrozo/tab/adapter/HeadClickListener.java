/*
 * Forwards a tap on a team member's avatar to the adapter's ChildClickListener, passing the member
 * item bound when the row was drawn.
 */
package com.fenrozo.tab.adapter;

import android.view.View;

import com.fenrozo.tab.entry.TeamChildInfoEx;

class HeadClickListener implements View.OnClickListener {

	final TeamExAdapter adapter;
	final TeamChildInfoEx item;

	HeadClickListener(TeamExAdapter adapter, TeamChildInfoEx item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View arg0) {
		adapter.childClickListener.onChildClick(item);
	}
}
