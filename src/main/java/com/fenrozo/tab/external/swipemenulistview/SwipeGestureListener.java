/*
 * Feeds gesture results into a SwipeTouchHandler: each new touch clears its flinged flag, and a
 * long leftward motion can set it.
 */
package com.fenrozo.tab.external.swipemenulistview;

import android.view.GestureDetector;
import android.view.MotionEvent;

class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
    final SwipeTouchHandler touchHandler;

    SwipeGestureListener(SwipeTouchHandler touchHandler) {
        this.touchHandler = touchHandler;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        touchHandler.flinged = false;
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Sets the flag only when the finger ended more than minFlingDistance to the left of where
        // it started and velocityX is below maxFlingVelocity; velocityX keeps its sign, so a
        // leftward fling gives a negative value.
        if ((e1.getX() - e2.getX()) > touchHandler.minFlingDistance && velocityX < touchHandler.maxFlingVelocity) {
            touchHandler.flinged = true;
        }
        return super.onFling(e1, e2, velocityX, velocityY);
    }
}
