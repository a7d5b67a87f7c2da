/*
 * ScrollView that lets its first child be dragged past the top or bottom scroll limit and springs
 * it back on release. On each ACTION_MOVE at either scroll end, the child is laid out again,
 * shifted by half the finger movement, and its starting position is saved in originalRect.
 * ACTION_UP plays a 200 ms animation and restores that rectangle.
 */
package com.fenrozo.tab.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

public class BounceScrollView extends ScrollView {
	private View content;
	private float lastY;
	private Rect originalRect = new Rect();
	private boolean moved = false;
	
	public BounceScrollView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		init();
	}
	
	private void init() {
	}

	@Override
	protected void onFinishInflate() {
		// Only the first child is tracked; with no child, onTouchEvent skips the bounce handling.
		if (getChildCount() > 0) {
			content = getChildAt(0);
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent e) {
		if (content != null) {
			handleTouch(e);
		}
		return super.onTouchEvent(e);
	}

    public void handleTouch(MotionEvent e) {
        switch (e.getAction()) {
        case MotionEvent.ACTION_UP:
            if (hasMoved()) {
                resetPosition();
            }
            moved = false;
            break;
        case MotionEvent.ACTION_MOVE: 
			float nowY = e.getY();
			// Positive when the finger moves up. The first MOVE of a gesture uses 0 because lastY
			// still holds the previous gesture's position. Example: lastY 500 and nowY 460 give
			// 40, so the child moves up 20 px.
			int deltaY = (int) (lastY - nowY);
			if (!moved) {
				deltaY = 0;
			}
			lastY = nowY;
			if (isAtEdge()) {
				// The rectangle is saved only once per drag, so the reset returns to the position
				// held before any shift.
				if (originalRect.isEmpty()) {
					originalRect.set(content.getLeft(), content.getTop(),
							content.getRight(), content.getBottom());
				}

				content.layout(content.getLeft(), content.getTop() - deltaY / 2,
						content.getRight(), content.getBottom() - deltaY / 2);
			}
			moved = true;
            break;
        }
		
    }

	public void resetPosition() {
		TranslateAnimation anim = new TranslateAnimation(0, 0, content.getTop(),
				originalRect.top);
		anim.setDuration(200);
		content.startAnimation(anim);
		content.layout(originalRect.left, originalRect.top, originalRect.right,
				originalRect.bottom);
		// Emptying the rectangle is what hasMoved tests, so the next ACTION_UP does nothing unless
		// a new edge drag occurs.
		originalRect.setEmpty();
	}

	public boolean hasMoved() {
		return !originalRect.isEmpty();
	}

	public boolean isAtEdge() {
		int offset = content.getMeasuredHeight() - getHeight();
		int scrollY = getScrollY();
		if (scrollY == 0 || scrollY == offset) {
			return true;
		}
		return false;
	}
}
