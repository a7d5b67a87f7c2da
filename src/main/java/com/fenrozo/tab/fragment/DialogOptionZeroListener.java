/*
 * Click handler that calls the fragment's shareToWeixin with 0 and then dismisses the activity's
 * popupWindow2.
 */
package com.fenrozo.tab.fragment;

import android.view.View;

class DialogOptionZeroListener implements View.OnClickListener {
	final BusinessFragment fragment;

	DialogOptionZeroListener(BusinessFragment businessFragment) {
		this.fragment = businessFragment;
	}

	@Override
	public void onClick(View v) {
		this.fragment.shareToWeixin(0);
		this.fragment.activity.popupWindow2.dismiss();
	}
}
