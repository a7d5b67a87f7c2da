/*
 * Click handler that calls the fragment's shareToWeixin with 1 and then dismisses the activity's
 * popupWindow2.
 */
package com.fenrozo.tab.fragment;

import android.view.View;

class DialogOptionOneListener implements View.OnClickListener {
	final BusinessFragment fragment;

	DialogOptionOneListener(BusinessFragment businessFragment) {
		this.fragment = businessFragment;
	}

	@Override
	public void onClick(View v) {
		this.fragment.shareToWeixin(1);
		this.fragment.activity.popupWindow2.dismiss();
	}
}
