/*
 * ListView that measures its height against a near-unbounded limit instead of the parent's height.
 */
package com.fenrozo.tab.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class ListViewScroll extends ListView {
	
	public ListViewScroll(Context context) { 
		super(context);
	}
	public ListViewScroll(Context context, AttributeSet attrs) {
		super(context, attrs);
	} 
	
	public ListViewScroll(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
	    // The size is shifted right by two because MeasureSpec stores the mode in the top two
	    // bits. AT_MOST with this limit lets the list measure every row and report their total
	    // height.
	    int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
	            MeasureSpec.AT_MOST);
	    super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
