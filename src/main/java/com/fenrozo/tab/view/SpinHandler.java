package com.fenrozo.tab.view;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Redraws the wheel on message 0. While the wheel spins, it moves the bar on by spinSpeed degrees
 * and asks for the next step after delayMillis.
 */
class SpinHandler extends Handler {
	private final ProgressWheel wheel;

	SpinHandler(ProgressWheel wheel) {
		super(Looper.getMainLooper());
		this.wheel = wheel;
	}

	@Override
	public void handleMessage(Message msg) {
		wheel.invalidate();
		if (wheel.spinning) {
			wheel.angle += wheel.spinSpeed;
			if (wheel.angle > 360) {
				wheel.angle = 0;
			}
			sendEmptyMessageDelayed(0, wheel.delayMillis);
		}
	}
}
