package com.easemob.easeui.ui;

import android.widget.PopupWindow;

/**
 * Drops the chat fragment's popup reference once the popup closes.
 */
class PopupDismissListener implements PopupWindow.OnDismissListener {
	final ChatFragment fragment;

	PopupDismissListener(ChatFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onDismiss() {
		fragment.popupWindow = null;
	}
}
