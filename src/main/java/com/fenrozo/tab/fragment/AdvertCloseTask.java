/*
 * Finishes the activity of the fragment behind an AdvertDetailCallback, once its delayed post
 * runs; it is a no-op when that activity is null or already finishing.
 */
package com.fenrozo.tab.fragment;

class AdvertCloseTask implements Runnable {
	final AdvertDetailCallback callback;

	AdvertCloseTask(AdvertDetailCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		try {
			if (callback.fragment.activity != null && !callback.fragment.activity.isFinishing()) {
				callback.fragment.activity.finish();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
