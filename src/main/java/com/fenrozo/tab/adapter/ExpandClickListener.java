/*
 * On a row's expand arrow, first strips the open rows below the row's level, then toggles the row
 * itself at its position after that removal.
 */
package com.fenrozo.tab.adapter;

import android.view.View;

class ExpandClickListener implements View.OnClickListener {

	final TeamExAdapter adapter;
	final int position;

	ExpandClickListener(TeamExAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View arg0) {
		adapter.toggleExpand(adapter.removeSiblingChildren(position));
	}
}
