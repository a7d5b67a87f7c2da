/*
 * onInterceptTouchEvent records the finger's screen Y on down. It takes over a move once it passes
 * the touch slop in a direction the content can no longer scroll, with isRefreshViewScroll setting
 * pullState. onTouchEvent then shifts the header margin on each move and, on release, either
 * starts a refresh or load or snaps back. headerState and footerState gate everything: while
 * either is REFRESHING, no new pull starts. Once REFRESHING, a state returns to PULL only in
 * onHeaderRefreshComplete or onFooterRefreshComplete, so the listener's owner must call the
 * matching one when its work ends.
 */
package com.fenrozo.tab.view;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fenrozo.tab.R;

/**
 * Vertical layout around one list or scroll view: pulling down at the top shows the header and
 * asks for a refresh, pulling up at the bottom shows the footer and asks for more. The header sits
 * above the content with a negative top margin; moving that margin moves header, content and
 * footer together.
 */
public class PullToRefreshView extends LinearLayout {

	/**
	 * States shared by header and footer: PULL shows the pull text, RELEASE the release text with
	 * the arrow turned 180 degrees, and REFRESHING the progress bar.
	 */
	private static final int PULL = 0;
	private static final int RELEASE = 1;
	private static final int REFRESHING = 2;

	/**
	 * Values of pullState; 0 means no pull is going on.
	 */
	private static final int PULL_DOWN = 1;
	private static final int PULL_UP = 2;

	private View headerView, footerView;
	private ImageView headerImage, footerImage;
	private ProgressBar headerProgress, footerProgress;
	private TextView headerText, footerText, updatedAtText;
	private int headerHeight, footerHeight;
	private View contentView;

	private int headerState = PULL, footerState = PULL;
	private int pullState;
	private int lastY;
	private int touchSlop;
	private boolean headEnable = true, footEnable = true;

	private OnRefreshListener onRefreshListener;
	private OnLoadMoreListener onLoadMoreListener;

	public PullToRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(LinearLayout.VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

		// Inflated with this as parent only to get layout params, not attached, so addView below
		// decides where it goes.
		headerView = LayoutInflater.from(context).inflate(R.layout.refresh_header, this, false);
		headerImage = (ImageView) headerView.findViewById(R.id.pull_to_refresh_image);
		headerProgress = (ProgressBar) headerView.findViewById(R.id.pull_to_refresh_progress);
		headerText = (TextView) headerView.findViewById(R.id.pull_to_refresh_text);
		updatedAtText = (TextView) headerView.findViewById(R.id.pull_to_refresh_updated_at);
		// Measured unconstrained because the view is not laid out yet; this height sets both its
		// fixed height and how far it is hidden.
		headerHeight = measureHeight(headerView);
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight);
		// A margin of minus the header height pushes it exactly above the top edge.
		params.topMargin = -headerHeight;
		// The header is added before the children of the XML, so it stays the first child.
		addView(headerView, params);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		footerView = LayoutInflater.from(getContext()).inflate(R.layout.refresh_footer, this, false);
		footerImage = (ImageView) footerView.findViewById(R.id.pull_to_load_image);
		footerProgress = (ProgressBar) footerView.findViewById(R.id.pull_to_load_progress);
		footerText = (TextView) footerView.findViewById(R.id.pull_to_load_text);
		footerHeight = measureHeight(footerView);
		// Added last, after the content; a more negative header margin moves it up into view.
		addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, footerHeight));
		// The child between header and footer is the one whose scroll position decides the pull.
		if (getChildCount() > 2) {
			contentView = getChildAt(1);
		}
	}

	private static int measureHeight(View view) {
		view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		return view.getMeasuredHeight();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent e) {
		int y = (int) e.getRawY();
		switch (e.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = y;
			break;
		case MotionEvent.ACTION_MOVE:
			int deltaY = y - lastY;
			// Intercepting hands this and later moves to onTouchEvent; lastY is reset so the first
			// pulled move is measured from here, not from the down point.
			if (Math.abs(deltaY) > touchSlop && isRefreshViewScroll(deltaY)) {
				lastY = y;
				return true;
			}
			break;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning false during a refresh or load leaves the touch unhandled, so the header or
		// footer stays where it is.
		if (headerState == REFRESHING || footerState == REFRESHING) {
			return false;
		}
		int y = (int) event.getRawY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_MOVE:
			int deltaY = y - lastY;
			if (pullState == PULL_DOWN) {
				headerPrepareToRefresh(deltaY);
			} else if (pullState == PULL_UP) {
				footerPrepareToRefresh(deltaY);
			}
			lastY = y;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Release decides by how far the content moved: a margin of 0 or more means the header
			// is fully shown, so a refresh starts; otherwise the header slides back out of view.
			int topMargin = getHeaderTopMargin();
			if (pullState == PULL_DOWN) {
				if (topMargin >= 0) {
					headerRefreshing();
				} else {
					setHeaderTopMargin(-headerHeight);
				}
			} else if (pullState == PULL_UP) {
				// A pull up must reach minus header plus footer height, e.g. -110 with heights 60
				// and 50, which shows the whole footer; footerPrepareToRefresh uses the same test
				// for its release text.
				if (Math.abs(topMargin) >= headerHeight + footerHeight) {
					footerRefreshing();
				} else {
					setHeaderTopMargin(-headerHeight);
				}
			}
			// Clears the pull, so the next gesture must pass isRefreshViewScroll again.
			pullState = 0;
			break;
		}
		return true;
	}

	/**
	 * A downward move counts only when the content shows its top, an upward one only when it shows
	 * its bottom. Nothing is pulled while a refresh or load is running.
	 */
	private boolean isRefreshViewScroll(int deltaY) {
		if (headerState == REFRESHING || footerState == REFRESHING || contentView == null) {
			return false;
		}
		if (contentView instanceof AdapterView<?>) {
			AdapterView<?> list = (AdapterView<?>) contentView;
			View first = list.getChildAt(0);
			View last = list.getChildAt(list.getChildCount() - 1);
			// An empty list (no first child) counts as being at the top; pulling up needs a last
			// child that ends within the bottom padding.
			if (deltaY > 0 && headEnable && (first == null
					|| (list.getFirstVisiblePosition() == 0 && first.getTop() >= list.getPaddingTop()))) {
				pullState = PULL_DOWN;
				return true;
			}
			if (deltaY < 0 && footEnable && last != null
					&& list.getLastVisiblePosition() == list.getCount() - 1
					&& last.getBottom() <= list.getHeight() - list.getPaddingBottom()) {
				pullState = PULL_UP;
				return true;
			}
		} else if (contentView instanceof ScrollView) {
			ScrollView scroll = (ScrollView) contentView;
			View child = scroll.getChildAt(0);
			if (deltaY > 0 && headEnable && scroll.getScrollY() == 0) {
				pullState = PULL_DOWN;
				return true;
			}
			if (deltaY < 0 && footEnable && child != null
					&& child.getMeasuredHeight() <= scroll.getHeight() + scroll.getScrollY()) {
				pullState = PULL_UP;
				return true;
			}
		}
		return false;
	}

	private int getHeaderTopMargin() {
		return ((LayoutParams) headerView.getLayoutParams()).topMargin;
	}

	private void setHeaderTopMargin(int topMargin) {
		LayoutParams params = (LayoutParams) headerView.getLayoutParams();
		params.topMargin = topMargin;
		headerView.setLayoutParams(params);
		invalidate();
	}

	/** Moves the header by part of the finger's way, so the pull feels elastic. */
	private int changeHeaderTopMargin(int deltaY) {
		// Example: headerHeight 60 and a finger move of 100 add 30, taking the margin from -60 to
		// -30, so the finger must travel 200 to reach 0. The clamps stop a pull down from hiding
		// the header further and a pull up from showing it.
		int newTop = (int) (getHeaderTopMargin() + deltaY * 0.3f);
		if (pullState == PULL_DOWN && newTop < -headerHeight) {
			newTop = -headerHeight;
		} else if (pullState == PULL_UP && newTop > -headerHeight) {
			newTop = -headerHeight;
		}
		setHeaderTopMargin(newTop);
		return newTop;
	}

	private void headerPrepareToRefresh(int deltaY) {
		int newTop = changeHeaderTopMargin(deltaY);
		// Text and arrow change only when the margin crosses 0, not on every move.
		if (newTop >= 0 && headerState != RELEASE) {
			headerText.setText(R.string.pull_to_refresh_release_label);
			headerImage.setRotation(180);
			headerState = RELEASE;
		} else if (newTop < 0 && headerState != PULL) {
			headerText.setText(R.string.pull_to_refresh_pull_label);
			headerImage.setRotation(0);
			headerState = PULL;
		}
	}

	private void footerPrepareToRefresh(int deltaY) {
		int newTop = changeHeaderTopMargin(deltaY);
		if (Math.abs(newTop) >= headerHeight + footerHeight && footerState != RELEASE) {
			footerText.setText(R.string.pull_to_refresh_footer_release_label);
			footerImage.setRotation(180);
			footerState = RELEASE;
		} else if (Math.abs(newTop) < headerHeight + footerHeight && footerState != PULL) {
			footerText.setText(R.string.pull_to_refresh_footer_pull_label);
			footerImage.setRotation(0);
			footerState = PULL;
		}
	}

	private void headerRefreshing() {
		headerState = REFRESHING;
		// Margin 0 keeps the header shown for as long as the refresh runs.
		setHeaderTopMargin(0);
		headerImage.setVisibility(View.GONE);
		headerProgress.setVisibility(View.VISIBLE);
		headerText.setText(R.string.pull_to_refresh_refreshing_label);
		if (onRefreshListener != null) {
			onRefreshListener.onRefresh(this);
		}
	}

	private void footerRefreshing() {
		footerState = REFRESHING;
		// Keeps the content shifted up, so the footer stays in view during the load.
		setHeaderTopMargin(-(headerHeight + footerHeight));
		footerImage.setVisibility(View.GONE);
		footerProgress.setVisibility(View.VISIBLE);
		footerText.setText(R.string.pull_to_refresh_footer_refreshing_label);
		if (onLoadMoreListener != null) {
			onLoadMoreListener.onLoadMore(this);
		}
	}

	/** Hides the header again and notes the time of this refresh under its text. */
	public void onHeaderRefreshComplete() {
		setHeaderTopMargin(-headerHeight);
		headerImage.setRotation(0);
		headerImage.setVisibility(View.VISIBLE);
		headerProgress.setVisibility(View.GONE);
		headerText.setText(R.string.pull_to_refresh_pull_label);
		updatedAtText.setText(getContext().getString(R.string.pull_to_refresh_updated_at,
				DateFormat.format("MM-dd HH:mm", System.currentTimeMillis())));
		updatedAtText.setVisibility(View.VISIBLE);
		headerState = PULL;
	}

	/** Hides the footer again after a load. */
	public void onFooterRefreshComplete() {
		// Returns to the resting margin, which also moves the content and footer back down.
		setHeaderTopMargin(-headerHeight);
		footerImage.setRotation(0);
		footerImage.setVisibility(View.VISIBLE);
		footerProgress.setVisibility(View.GONE);
		footerText.setText(R.string.pull_to_refresh_footer_pull_label);
		footerState = PULL;
	}

	/**
	 * With the head disabled, isRefreshViewScroll never starts a pull down; the foot flag does the
	 * same for pull up.
	 */
	public void setOnHeadEnable(boolean enable) {
		this.headEnable = enable;
	}

	public void setOnFootEnable(boolean enable) {
		this.footEnable = enable;
	}

	public void setOnHeaderRefreshListener(OnRefreshListener listener) {
		this.onRefreshListener = listener;
	}

	public void setOnFooterRefreshListener(OnLoadMoreListener listener) {
		this.onLoadMoreListener = listener;
	}

	/** Pulled down at the top. */
	public interface OnRefreshListener {
		void onRefresh(PullToRefreshView view);
	}

	/** Pulled up at the bottom. */
	public interface OnLoadMoreListener {
		void onLoadMore(PullToRefreshView view);
	}
}
