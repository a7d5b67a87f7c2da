/*
 * Lays out a left menu view, a right detail view and a centre content view, and slides the content
 * horizontally to reveal either side. It moves contentView's own scroll offset, not this layout: a
 * negative scrollX shows the left menu and a positive one shows the right view. On ACTION_DOWN,
 * onInterceptTouchEvent picks which side may slide from the touch position and the current offset.
 * On ACTION_MOVE it starts dragging once horizontal movement passes the touch slop and exceeds
 * vertical movement. onTouchEvent then follows the finger within the menu widths, and on release
 * chooses open or closed by velocity or by half-width. animateScrollTo starts a Scroller that
 * computeScroll applies frame by frame, with a shadow layer trailing the content by 20 px. Touch
 * handling and the toggles use all three views, so setLeftView, setRightView and setCenterView
 * must all be called before use.
 */
package com.fenrozo.tab.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import com.fenrozo.tab.R;
import com.sdcl.util.Logger;

public class SlidingMenu extends RelativeLayout {
	/**
	 * Fling threshold compared with velocities measured by computeCurrentVelocity(100), that is,
	 * pixels per 100 ms.
	 */
	private static final int DEFAULT_TOUCH_LIMIT = 50;
	/** 判断中内容页是否滑动中 */
	private boolean isDragging = true;
	private boolean leftShown = false;
	private boolean rightShown = false;
	/**
	 * Edge width in pixels used on both sides. On content 800 px wide, a touch at x=400 passes
	 * both the left check (x < 500) and the right check (x > 300); the right check runs second, so
	 * it wins.
	 */
	private int leftWidthThreshold = 500;
	private boolean leftEnabled = true, rightEnabled = true;

	/**
	 * Static, so it applies to every instance at once; when true, interception falls back to
	 * RelativeLayout's default and children get the touches.
	 */
	public static boolean disableIntercept = false;// 是否禁用滑动
	private View menuView;// 左窗体视图
	private View contentView;// 内容视图
	/**
	 * Screen-sized layer holding the shade drawable. Content moves move it too, offset by 20 px,
	 * so its edge shows beside the sliding content.
	 */
	private RelativeLayout shadowLayout;
	private View detailView;// 侧边2级视图
	private int screenWidth;
	private int screenHeight;
	private boolean leftSlideable;
	private boolean rightSlideable;
	private Context context;// 上下文

	public SlidingMenu(Context context) {
		super(context);
		init(context);
	}

	public SlidingMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public SlidingMenu(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	// 触摸手势相关参数

	private VelocityTracker velocityTracker;// 计算水平滑动速度
	/**
	 * Shared by onInterceptTouchEvent and onTouchEvent; it is updated on ACTION_DOWN and on each
	 * accepted move, so dX is measured from the last step, not from the press.
	 */
	private float lastX, lastY;// 记录上次触摸时的x坐标
	private Scroller scroller;// 相关动画
	private int touchSlop;// 判断滑动时是否注册相关事件

	/**
	 * 初始化相关操作
	 * 
	 * @param context
	 */
	private void init(Context context) {
		this.context = context;

		shadowLayout = new RelativeLayout(context);
		// 控制水平滑动的Scroller
		scroller = new Scroller(getContext());
		// 判断水平滑动时是否注册相关事件
		touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
		// 获得屏幕的宽度
		WindowManager windowManager = ((Activity) context).getWindow()
				.getWindowManager();

		DisplayMetrics outMetrics = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(outMetrics);
		screenWidth = outMetrics.widthPixels;
		screenHeight = outMetrics.heightPixels;

		LayoutParams params = new LayoutParams(screenWidth, screenHeight);
		params.addRule(CENTER_IN_PARENT);
		shadowLayout.setLayoutParams(params);
	}

	/**
	 * 设置左侧滑动窗口
	 * 
	 * @param leftView
	 */
	public void setLeftView(View leftView) {

		addLeftView(leftView, 0.5f);

	}

	public void addLeftView(View leftView, float widthPercentage) {
		// Percentages above 1 are capped at 1; for example, 0.5 on a 1080 px screen gives a 540 px
		// wide menu.
		widthPercentage = widthPercentage > 1f ? 1f : widthPercentage;
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				(int) (screenWidth * widthPercentage),
				RelativeLayout.LayoutParams.MATCH_PARENT);
		addView(leftView, layoutParams);
		menuView = leftView;
	}

	/**
	 * 设置右侧滑动窗口
	 * 
	 * @param rightView
	 */
	public void setRightView(View rightView) {

		addRightView(rightView, 0.5f);

	}

	public void addRightView(View rightView, float widthPercentage) {
		widthPercentage = widthPercentage > 1f ? 1f : widthPercentage;
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				(int) (screenWidth * widthPercentage),
				RelativeLayout.LayoutParams.MATCH_PARENT);
		// The right view is pinned to the right edge, so a positive content scroll uncovers it.
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

		addView(rightView, layoutParams);
		detailView = rightView;
	}

	/**
	 * 设置中间内容部分
	 * 
	 * @param centerView
	 */
	public void setCenterView(View centerView) {
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);

		LayoutParams params = new LayoutParams(screenWidth, screenHeight);
		params.addRule(CENTER_IN_PARENT);

		View shadowView = new View(context);
		shadowView.setBackgroundResource(R.drawable.shade_bg);
		shadowLayout.addView(shadowView, params);
		// The shadow layer is added before the content, and bringToFront keeps the content above
		// the menus and the shadow, whatever order the views were added in.
		addView(shadowLayout, params);

		addView(centerView, layoutParams);

		contentView = centerView;
		contentView.bringToFront();
	}

	@Override
	public void scrollTo(int x, int y) {
		super.scrollTo(x, y);
		// Requests a redraw from any thread after the scroll.
		postInvalidate();
	}

	@Override
	public void computeScroll() {
		if (!scroller.isFinished()) {
			// The Scroller drives contentView, not this layout. The shadow follows 20 px behind:
			// at x=-300 the shadow scrolls to -280.
			if (scroller.computeScrollOffset()) {
				int oldX = contentView.getScrollX();
				int oldY = contentView.getScrollY();
				int x = scroller.getCurrX();
				int y = scroller.getCurrY();

				if (oldX != x || oldY != y) {
					if (contentView != null) {
						contentView.scrollTo(x, y);

						if (x < 0) {
							shadowLayout.scrollTo(x + 20, y);
						} else {
							shadowLayout.scrollTo(x - 20, y);
						}
					}
				}

				invalidate();// 这里必须调用invalidate()才能保证computeScroll()会被调用，否则不一定会刷新界面，看不到滚动效果
			}
		}
	}

	/**
	 * 设置是否启用侧滑
	 * 
	 * @param leftEnabled
	 * @param rightEnabled
	 */
	public void setSlideEnabled(boolean leftEnabled, boolean rightEnabled) {
		this.leftEnabled = leftEnabled;
		this.rightEnabled = rightEnabled;
	}

	/**
	 * 当使用触摸滑动时调用 true:将事件传递给onTouchEvent(); false:将事件传递给子元素.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (disableIntercept) {
			return super.onInterceptTouchEvent(event);
		}
		int action = event.getAction();
		float currentX = event.getX();
		float currentY = event.getY();

		float dX;
		// The content's current offset decides on ACTION_DOWN which side may slide, and on
		// ACTION_MOVE which direction starts a drag.
		float scrollX = contentView.getScrollX();// contentView移动的水平距离

		/** 判断标识符 */
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			lastX = currentX;
			lastY = currentY;
			isDragging = false;
			leftSlideable = false;
			rightSlideable = false;

			// Only a resting content checks the edge bands; otherwise the already open side stays
			// the only slideable one.
			if (scrollX == 0) {// contentView静止时候
				Logger.debug("limitWidth:" + leftWidthThreshold);
				if (lastX < leftWidthThreshold) {// 左滑
					if (leftEnabled) {
						leftSlideable = true;
						rightSlideable = false;
					}
				}
				if (lastX > getSlideViewWidth() - leftWidthThreshold) {// 右滑
					if (rightEnabled) {
						leftSlideable = false;
						rightSlideable = true;
					}
				}
			} else {// contentView移动时
				if (scrollX < 0) {// 左边菜单显示
					leftSlideable = true;
					rightSlideable = false;
				} else if (scrollX > 0) {// 右边菜单显示
					leftSlideable = false;
					// With the right view open, only touches on the part of the content still on
					// screen count; for example, width 1080 and scrollX 540 need x below 540.
					if (lastX < getSlideViewWidth() - scrollX) {
						rightSlideable = true;
					}
				}
			}

			if (leftSlideable) {
				menuView.setVisibility(View.VISIBLE);
				detailView.setVisibility(View.INVISIBLE);
			}
			if (rightSlideable) {
				menuView.setVisibility(View.INVISIBLE);
				detailView.setVisibility(View.VISIBLE);
			}

			break;
		case MotionEvent.ACTION_MOVE:
			dX = currentX - lastX;
			float distanceX = Math.abs(dX);
			float distanceY = Math.abs(currentY - lastY);

			// The drag starts only when horizontal movement passes the system touch slop and is
			// larger than the vertical movement, so vertical scrolling in children still works.
			if (distanceX > touchSlop && distanceX > distanceY) {
				if (leftSlideable) {
					// 按下滑动的左边
					if (scrollX < 0) {// 当前滑动后,对象在左
						isDragging = true;
						lastX = currentX;
					} else if (dX > 0) {
						isDragging = true;
						lastX = currentX;
					}
				} else if (rightSlideable) {
					// 按下滑动的右边
					if (scrollX > 0) {
						// When the right view is open, only a rightward move (closing) drags; from
						// rest, only a leftward move opens it.
						if (dX > 0) {
							isDragging = true;
							lastX = currentX;
						}
					} else if (dX < 0) {
						isDragging = true;
						lastX = currentX;
					}
				}
			}
			break;
		default:
			break;
		}
		return isDragging;
	}

	@SuppressLint("Recycle")
	@Override
	public boolean onTouchEvent(MotionEvent event) {

		super.onTouchEvent(event);
		// The tracker is created once and gets every event, so release velocity covers the whole
		// gesture.
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(event);
		int action = event.getAction();
		float currentX = event.getX();
		float currentY = event.getY();
		float dX;
		int scrollX;
		/** 判断标识符 */
		switch (action) {

		case MotionEvent.ACTION_DOWN:
			if (!scroller.isFinished()) {
				scroller.abortAnimation();
			}

			lastX = currentX;
			lastY = currentY;

			// Returning false on ACTION_DOWN declines the gesture when the left menu is fully open
			// and the touch lands on the menu area; the next line does the same for the open right
			// view.
			if (contentView.getScrollX() == (-getMenuViewWidth())
					&& lastX < getMenuViewWidth())
				return false;

			if (contentView.getScrollX() == (getDetailViewWidth())
					&& lastX > getSlideViewWidth() - getDetailViewWidth())
				return false;
			break;

		case MotionEvent.ACTION_MOVE:
			if (isDragging) {
				// Positive when the finger moves left, which raises scrollX; this is the opposite
				// sign of dX in onInterceptTouchEvent.
				dX = lastX - currentX;
				lastX = currentX;
				scrollX = contentView.getScrollX();
				final float newScrollX = scrollX + dX;

				float rightBoundX;
				float leftBoundX;

				float finalX = newScrollX;

				// A left slide never goes past 0 into the right side, and a right slide never goes
				// below 0.
				if (leftSlideable && finalX > 0) {
					finalX = 0;
				}

				if (rightSlideable && finalX < 0) {
					finalX = 0;
				}

				// Clamps to the open menu width when the move keeps opening further. With a 540 px
				// menu, scrollX -500 and a finger moving 80 px right, finalX -580 becomes -540.
				if (dX < 0 && scrollX < 0) {
					leftBoundX = -getMenuViewWidth();
					if (finalX > 0) {
						finalX = 0;
					} else if (finalX < leftBoundX) {
						finalX = leftBoundX;
					}
				} else if (dX > 0 && scrollX > 0) {
					rightBoundX = getDetailViewWidth();
					if (finalX < 0) {
						finalX = 0;
					} else if (finalX > rightBoundX) {
						finalX = rightBoundX;
					}
				}
				if (contentView != null) {
					contentView.scrollTo((int) finalX,
							contentView.getScrollY());

					if (finalX < 0) {
						shadowLayout.scrollTo((int) finalX + 20,
								contentView.getScrollY());
					} else {
						shadowLayout.scrollTo((int) finalX - 20,
								contentView.getScrollY());
					}
				}
			}
			break;

		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (isDragging) {
				final VelocityTracker velocityTracker = this.velocityTracker;
				// Velocity is in pixels per 100 ms, to match DEFAULT_TOUCH_LIMIT.
				velocityTracker.computeCurrentVelocity(100);
				float velocityX = velocityTracker.getXVelocity();

				scrollX = contentView.getScrollX();
				int finalX = 0;

				if (scrollX <= 0 && leftSlideable) {
					if (velocityX > DEFAULT_TOUCH_LIMIT) {
						// finalX is a distance to move, not a position. With a 540 px menu and
						// scrollX -200, a fast rightward fling gives -340, which ends fully open
						// at -540.
						finalX = -getMenuViewWidth() - scrollX;
					} else if (velocityX < -DEFAULT_TOUCH_LIMIT) {
						finalX = -scrollX;// 回到最原始位置

						if (leftShown) {
							leftShown = false;
						}
					} else {
						// With no fling, the side opens past half its width and closes otherwise;
						// with a 540 px menu, scrollX -300 opens and -200 closes.
						if (scrollX < -getMenuViewWidth() / 2) {
							finalX = -getMenuViewWidth() - scrollX;
						} else if (scrollX >= -getMenuViewWidth() / 2) {
							finalX = -scrollX;
							if (leftShown) {
								leftShown = false;
							}
						}
					}

				}

				if (scrollX >= 0 && rightSlideable) {
					if (velocityX < -DEFAULT_TOUCH_LIMIT) {
						// Mirror of the left case: a leftward fling moves by the remaining
						// distance to the detail width, which ends fully open.
						finalX = (getDetailViewWidth() - scrollX);
					} else if (velocityX > DEFAULT_TOUCH_LIMIT) {
						finalX = -scrollX;
						if (rightShown) {
							rightShown = false;
						}
					} else {
						if (scrollX > (getDetailViewWidth() / 2)) {
							finalX = getDetailViewWidth() - scrollX;
						} else if (scrollX <= getDetailViewWidth() / 2) {
							finalX = -scrollX;
							if (rightShown) {
								rightShown = false;
							}
						}
					}
				}

				animateScrollTo(finalX);
			}
			break;
		default:
			break;
		}
		return true;
	}

	/**
	 * Overridden to always report the click as handled after the default click handling.
	 */
	@Override
	public boolean performClick() {
		super.performClick();
		return true;
	}

	/**
	 * 得到左侧菜单的宽度
	 */
	private int getMenuViewWidth() {
		// Returns 0 while the view is unset or not yet laid out, which makes the bounds and
		// half-width checks collapse to 0.
		return menuView == null ? 0 : menuView.getWidth();
	}

	private int getDetailViewWidth() {
		return detailView == null ? 0 : detailView.getWidth();
	}

	private int getSlideViewWidth() {
		return contentView == null ? 0 : contentView.getWidth();
	}

	/**
	 * 相关动画操作
	 * 
	 * @param targetLeftMargin
	 */
	void animateScrollTo(int targetLeftMargin) {
		// The parameter is a distance added to the current offset (the Scroller's dx), not a
		// target position.
		if (showStateListener != null) {
			// The listener is told from where the scroll ends, so only an open left menu counts
			// as shown.
			if (contentView.getScrollX() + targetLeftMargin < 0) {
				showStateListener.onLeftShowChanged(true);
			} else {
				showStateListener.onLeftShowChanged(false);
			}
		}
		int oldScrollX = contentView.getScrollX();
		// The animation lasts 500 ms; invalidate makes computeScroll run and apply each step.
		scroller.startScroll(oldScrollX, contentView.getScrollY(),
				targetLeftMargin, contentView.getScrollY(), 500);
		invalidate();
	}

	/**
	 * 切换左侧滑动菜单状态
	 */
	public void toggleLeft() {
		int menuWidth = menuView.getWidth();
		int scrollX = contentView.getScrollX();

		// The toggle only acts at rest (it opens) or when the menu is exactly fully open (it
		// closes by moving +menuWidth); in any other position it does nothing.
		if (scrollX == 0) {
			menuView.setVisibility(View.VISIBLE);
			detailView.setVisibility(View.INVISIBLE);
			animateScrollTo(-menuWidth);
			leftShown = true;
		} else {
			if (scrollX == -menuWidth) {
				animateScrollTo(menuWidth);
				if (leftShown) {
					leftShown = false;
				}
			}
		}
	}

	/**
	 * 设置可触摸左边部分宽度限制
	 * 
	 * @param leftWidthThreshold
	 */
	public void setLeftWidthToutch(int leftWidthThreshold) {
		// Sets the edge band used for both the left and the right side on ACTION_DOWN.
		this.leftWidthThreshold = leftWidthThreshold;
	}

	/**
	 * 切换右侧滑动菜单状态
	 */
	public void toggleRight() {
		int detailWidth = detailView.getWidth();
		int scrollX = contentView.getScrollX();

		if (scrollX == 0) {
			menuView.setVisibility(View.INVISIBLE);
			detailView.setVisibility(View.VISIBLE);
			animateScrollTo(detailWidth);
			rightShown = true;
		} else {
			// Closes only when the right view is exactly fully open, by moving back by its width.
			if (scrollX == detailWidth) {
				animateScrollTo(-detailWidth);

				if (rightShown) {
					rightShown = false;
				}
			}
		}
	}

	/**
	 * Told only from animateScrollTo, so drags that are still under the finger don't report.
	 */
	private LeftShowStateListener showStateListener;

	public void setOnLeftShowStateListener(LeftShowStateListener listener) {
		this.showStateListener = listener;
	}

	public interface LeftShowStateListener {
		public void onLeftShowChanged(boolean isShow);
	}
}
