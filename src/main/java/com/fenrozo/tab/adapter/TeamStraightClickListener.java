/*
 * Forwards a tap on a team row's straight marker to TeamFragment.showReplaceDialog, with the row
 * position and member captured when the row was bound.
 */
package com.fenrozo.tab.adapter;

import android.view.View;

import com.fenrozo.tab.entry.TeamChildInfo;

class TeamStraightClickListener implements View.OnClickListener {
	final TeamAdapter outerAdapter;
	final int position;
	final TeamChildInfo info;
	TeamStraightClickListener(TeamAdapter outerAdapter,int position,TeamChildInfo info ){
		this.outerAdapter=outerAdapter;
		this.position=position;
		this.info=info;
	}
@Override
    public void onClick(View v) {
		outerAdapter.fragment.showReplaceDialog(position,info);
    }
}
