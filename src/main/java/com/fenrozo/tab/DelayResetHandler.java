package com.fenrozo.tab;

import android.os.Handler;
import android.os.Message;

class DelayResetHandler extends Handler {
	final MainActivity activity;

	DelayResetHandler(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Any message clears backPressedOnce; its what and arguments are not examined.
		activity.backPressedOnce = false;
	}
}
