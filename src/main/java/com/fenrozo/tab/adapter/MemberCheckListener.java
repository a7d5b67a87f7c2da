/*
 * Records a checkbox change in the adapter's checkedStates at the row position fixed when the
 * listener was made, so the flags survive view recycling.
 */
package com.fenrozo.tab.adapter;

import android.widget.CompoundButton;

class MemberCheckListener implements CompoundButton.OnCheckedChangeListener {
	final int position;
	final MemberAdapter outerAdapter;
	MemberCheckListener(MemberAdapter outerAdapter, int position){
		this.outerAdapter=outerAdapter;
		this.position=position;
	}
@Override
public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    outerAdapter.checkedStates[position] = isChecked;
}
}
