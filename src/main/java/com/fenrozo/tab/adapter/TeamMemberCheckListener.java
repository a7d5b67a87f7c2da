/*
 * Writes a checkbox change into the checkedStates slot of TeamMemberAdapter for the position
 * captured when the row was bound.
 */
package com.fenrozo.tab.adapter;

import android.widget.CompoundButton;

class TeamMemberCheckListener implements CompoundButton.OnCheckedChangeListener {
	final int position;
	final TeamMemberAdapter adapter;

	TeamMemberCheckListener(TeamMemberAdapter adapter,int position){
		this.adapter=adapter;
		this.position=position;
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		adapter.checkedStates[position]=isChecked;
	}
}
