package com.fenrozo.tab.external.swipemenulistview;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.Scroller;

/**
 * One list row: the adapter's content view with the menu view to its right. Swiping left moves
 * both, uncovering the menu; on release the menu opens fully or closes again.
 */
public class SwipeTouchHandler extends FrameLayout {
    private static final int STATE_CLOSE = 0;
    private static final int STATE_OPEN = 1;

    private View contentView;
    private SwipeMenuView menuView;
    private int state = STATE_CLOSE;
    private int downX;
    /** How far (px) the content is moved left, 0 to the menu's width. */
    private int offset;
    private GestureDetector gestureDetector;
    private Scroller scroller;
    boolean flinged;
    int minFlingDistance;
    int maxFlingVelocity;

    public SwipeTouchHandler(View contentView, SwipeMenuView menuView) {
        super(contentView.getContext());
        this.contentView = contentView;
        this.menuView = menuView;
        menuView.setLayout(this);
        gestureDetector = new GestureDetector(getContext(), new SwipeGestureListener(this));
        scroller = new Scroller(getContext());
        minFlingDistance = DensityUtils.dp2px(getContext(), 15);
        // Negative: a leftward fling counts only when faster than 500 dp/s.
        maxFlingVelocity = -DensityUtils.dp2px(getContext(), 500);
        setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        contentView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(contentView);
        addView(menuView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    View getContentView() {
        return contentView;
    }

    SwipeMenuView getMenuView() {
        return menuView;
    }

    /** Menu clicks count only while the menu is open. */
    boolean isClickEnabled() {
        return state == STATE_OPEN;
    }

    /** Takes the touch events of a horizontal swipe on this row, from the list view. */
    boolean onSwipe(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                int dis = (int) (downX - event.getX());
                if (state == STATE_OPEN) {
                    dis += menuView.getWidth();
                }
                swipe(dis);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A leftward fling or a swipe past half the menu opens it; anything else closes it.
                float moved = downX - event.getX();
                if ((flinged || moved > menuView.getWidth() / 2) && moved > 0) {
                    openMenu();
                } else {
                    closeMenu();
                    return false;
                }
                break;
        }
        return true;
    }

    private void swipe(int dis) {
        offset = Math.max(0, Math.min(dis, menuView.getWidth()));
        contentView.layout(-offset, contentView.getTop(), getWidth() - offset, contentView.getBottom());
        menuView.layout(getWidth() - offset, menuView.getTop(), getWidth() - offset + menuView.getMeasuredWidth(),
                menuView.getBottom());
    }

    private void openMenu() {
        state = STATE_OPEN;
        scroller.startScroll(offset, 0, menuView.getWidth() - offset, 0, 350);
        postInvalidate();
    }

    public void closeMenu() {
        state = STATE_CLOSE;
        scroller.startScroll(offset, 0, -offset, 0, 350);
        postInvalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            swipe(scroller.getCurrX());
            postInvalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The menu is as high as the content row.
        menuView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(contentView.getMeasuredHeight(), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = getMeasuredWidth();
        contentView.layout(-offset, 0, width - offset, contentView.getMeasuredHeight());
        menuView.layout(width - offset, 0, width - offset + menuView.getMeasuredWidth(), contentView.getMeasuredHeight());
    }
}
