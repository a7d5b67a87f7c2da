package com.fenrozo.tab.fragment;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

class AdvertKeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final AdvertDetailFragment fragment;
	final View scrollView;
	final View contentView;

	AdvertKeyboardLayoutListener(AdvertDetailFragment fragment, View scrollView, View contentView) {
		this.fragment = fragment;
		this.scrollView = scrollView;
		this.contentView = contentView;
	}

	@Override
	public void onGlobalLayout() {
		// Keyboard height is the root height minus the visible bottom, e.g. 1920 − 1100 = 820;
		// anything above 100 px counts as shown.
		Rect r = new Rect();
		//get the root view ,and get it's visiable area
		scrollView.getWindowVisibleDisplayFrame(r);
		//get the root view visiable area height
		int screenHeight = scrollView.getRootView().getHeight();
		//calculate keyboard height!
		int keyboardHeight = screenHeight - r.bottom;
		//if keyboardHeight greater than 100 ,means keyboard shows probably
		if (keyboardHeight > 100) {
			// 输入框距离布局底边高度
			if (fragment.pendingRequests == 0) {
				int[] location = new int[2];
				contentView.getLocationInWindow(location);
				// Computed once while pendingRequests is 0, as content bottom minus visible
				// bottom, e.g. 900 + 400 − 1100 = 200.
				fragment.pendingRequests = location[1] + contentView.getHeight() - r.bottom;
				scrollView.scrollTo(0, fragment.pendingRequests); // 将条件布局滚动到键盘顶部
			}
		} else {
			//hide keyboard probably
			scrollView.scrollTo(0, 0); // 将整个条件布局还原
			// Reset so the next keyboard show recomputes the offset.
			fragment.pendingRequests = 0;
		}
	}
}
