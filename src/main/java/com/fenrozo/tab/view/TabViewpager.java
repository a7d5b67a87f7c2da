/*
 * Gates ViewPager's touch handling on one flag.
 */
package com.fenrozo.tab.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose swiping can be switched off; pages then change only through setCurrentItem.
 */
public class TabViewpager extends ViewPager {

	private boolean scrollble = true;

	public TabViewpager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setScrollble(boolean scrollble) {
		this.scrollble = scrollble;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Returning false leaves the touch unconsumed, so it passes on to the views below.
		return scrollble && super.onTouchEvent(ev);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Not intercepting keeps swipes away from the pager, so the page's children still get
		// every touch.
		return scrollble && super.onInterceptTouchEvent(ev);
	}
}
