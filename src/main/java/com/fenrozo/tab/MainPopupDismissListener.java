/*
 * Clears the main screen's popupWindow2 reference once that popup is dismissed.
 */
package com.fenrozo.tab;

import android.widget.PopupWindow;

class MainPopupDismissListener implements PopupWindow.OnDismissListener {
	final MainActivity activity;

	MainPopupDismissListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
		activity.popupWindow2 = null;
	}
}
