package com.fenrozo.tab.view;

import android.content.Context;
import android.webkit.WebView;

/**
 * WebView that takes the full height of its page, so the scroll layout around it scrolls the
 * page together with the rest of the screen.
 */
public class CustomWebView extends WebView {

	public CustomWebView(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
