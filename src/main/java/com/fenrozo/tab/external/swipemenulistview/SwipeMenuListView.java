package com.fenrozo.tab.external.swipemenulistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView whose rows can be swiped left to show a menu built by the menu creator. At most one
 * row is open: touching another row closes it.
 */
public class SwipeMenuListView extends ListView {
    private static final int TOUCH_STATE_NONE = 0;
    private static final int TOUCH_STATE_X = 1;
    private static final int TOUCH_STATE_Y = 2;

    SwipeMenuCreator menuCreator;
    OnMenuItemClickListener onMenuItemClickListener;
    /** The row being swiped or left open. */
    SwipeTouchHandler menuCloser;
    private boolean exEnable;
    private float downX, downY;
    private int touchState;
    private int touchPosition = -1;
    private int touchSlop;

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Inside a scroll view (no height limit) the list takes the height of all its rows. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED)
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** Turns on the per-row menu extension of the adapter; call it before setAdapter. */
    public void setExEnable(boolean exEnable) {
        this.exEnable = exEnable;
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(new ListViewSwipeAdapter(this, getContext(), adapter, exEnable));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Every gesture starts here, also on rows whose children take clicks.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            int oldPosition = touchPosition;
            downX = ev.getX();
            downY = ev.getY();
            touchState = TOUCH_STATE_NONE;
            touchPosition = pointToPosition((int) downX, (int) downY);
            if (touchPosition == oldPosition && menuCloser != null && menuCloser.isClickEnabled()) {
                menuCloser.onSwipe(ev);
                // A touch on the open menu goes to its items; elsewhere on the open row the swipe
                // goes on (or the tap closes it).
                if (downX >= menuCloser.getMenuView().getLeft()) {
                    return super.onInterceptTouchEvent(ev);
                }
                touchState = TOUCH_STATE_X;
                return true;
            }
            if (menuCloser != null && menuCloser.isClickEnabled()) {
                menuCloser.closeMenu();
                menuCloser = null;
                return super.onInterceptTouchEvent(ev);
            }
            View view = getChildAt(touchPosition - getFirstVisiblePosition());
            menuCloser = view instanceof SwipeTouchHandler ? (SwipeTouchHandler) view : null;
            if (menuCloser != null) {
                menuCloser.onSwipe(ev);
            }
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && isHorizontalSwipe(ev)) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /** Decides once per gesture whether it moves sideways (swipe) or up and down (scroll). */
    private boolean isHorizontalSwipe(MotionEvent ev) {
        if (touchState == TOUCH_STATE_NONE) {
            float dx = Math.abs(ev.getX() - downX);
            float dy = Math.abs(ev.getY() - downY);
            if (dy > touchSlop) {
                touchState = TOUCH_STATE_Y;
            } else if (dx > touchSlop) {
                touchState = TOUCH_STATE_X;
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return touchState == TOUCH_STATE_X;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (isHorizontalSwipe(ev)) {
                    if (menuCloser != null) {
                        menuCloser.onSwipe(ev);
                    }
                    cancelListTouch(ev);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (touchState == TOUCH_STATE_X) {
                    if (menuCloser != null) {
                        menuCloser.onSwipe(ev);
                        if (!menuCloser.isClickEnabled()) {
                            touchPosition = -1;
                            menuCloser = null;
                        }
                    }
                    cancelListTouch(ev);
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    /** A swipe is no row click and no list scroll. */
    private void cancelListTouch(MotionEvent ev) {
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.onTouchEvent(cancel);
        cancel.recycle();
    }

    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position, SwipeMenu menu, int index);
    }
}
