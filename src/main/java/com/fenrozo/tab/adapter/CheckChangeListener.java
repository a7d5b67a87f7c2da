/*
 * Makes a TypeSuggestAdapter single choice: any check change on a row's box, checking or
 * unchecking, makes that row the selected one and redraws the list, so the tapped row always ends
 * up checked.
 */
package com.fenrozo.tab.adapter;

import android.widget.CompoundButton;

class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {

	final TypeSuggestAdapter owner;
	final int position;

	CheckChangeListener(TypeSuggestAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		owner.selectedPos = ((position));
		owner.notifyDataSetChanged();
	}
}
