/*
 * Mirrors the sliding menu's left-panel state into isLeftShow and refreshes the left fragment each
 * time the panel opens.
 */
package com.fenrozo.tab;

import com.fenrozo.tab.fragment.SlidingMenu;

class SlidingMenuListener implements SlidingMenu.LeftShowStateListener {
	final MainActivity activity;

	SlidingMenuListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLeftShowChanged(boolean opened) {
		activity.isLeftShow = opened;
		if (opened)
			activity.leftFragment.refresh();
	}
}
