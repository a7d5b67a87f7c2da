/*
 * Moves one pull gesture at a time through DONE, PULL_TO_REFRESH, RELEASE_TO_REFRESH and
 * REFRESHING. onTouchEvent measures the finger's offset from where the view sat at the top and
 * picks the state. changeState sets the arrow, progress bar and text for each state. While
 * REFRESHING, moves are ignored until onRefreshComplete returns the view to DONE.
 */
package com.fenrozo.tab.external.elasticscrollview;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fenrozo.tab.R;

/**
 * ScrollView with pull-to-refresh. Its one child is a vertical layout holding the refresh header
 * (hidden by a negative top padding) and the views given to addChild. Pulling down at the top
 * uncovers the header at a third of the finger's way; releasing it fully shown starts a refresh,
 * which lasts until onRefreshComplete.
 */
public class ElasticScrollView extends ScrollView {
	private static final int RELEASE_TO_REFRESH = 0;
	private static final int PULL_TO_REFRESH = 1;
	private static final int REFRESHING = 2;
	private static final int DONE = 3;
	/**
	 * Divides finger travel into header travel: with RATIO 3, a 90-pixel pull moves the header 30
	 * pixels.
	 */
	private static final int RATIO = 3;

	private LinearLayout innerLayout;
	private View headView;
	private ImageView arrowImageView;
	private ProgressBar progressBar;
	private TextView tipsTextView, lastUpdatedTextView;
	/**
	 * Measured once in the constructor; used both as the hiding padding and as the pull needed to
	 * reach RELEASE_TO_REFRESH.
	 */
	private int headContentHeight;
	private int startY;
	/**
	 * True once startY has been taken at scroll position 0 for the current gesture; reset on up or
	 * cancel.
	 */
	private boolean isRecorded;
	private int state = DONE;
	private OnRefreshListener refreshListener;

	public ElasticScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		innerLayout = new LinearLayout(context);
		innerLayout.setOrientation(LinearLayout.VERTICAL);
		headView = LayoutInflater.from(context).inflate(R.layout.elastic_scrollview_refresh_header, innerLayout, false);
		arrowImageView = (ImageView) headView.findViewById(R.id.head_arrowImageView);
		progressBar = (ProgressBar) headView.findViewById(R.id.head_progressBar);
		tipsTextView = (TextView) headView.findViewById(R.id.head_tipsTextView);
		lastUpdatedTextView = (TextView) headView.findViewById(R.id.head_lastUpdatedTextView);
		// Measured unconstrained before any layout, so its natural height is known for hiding it.
		headView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		headContentHeight = headView.getMeasuredHeight();
		headView.setPadding(0, -headContentHeight, 0, 0);
		innerLayout.addView(headView);
		// ScrollView takes a single child, so content must go through addChild into innerLayout.
		addView(innerLayout);
	}

	public void addChild(View child) {
		innerLayout.addView(child);
	}

	public void setonRefreshListener(OnRefreshListener refreshListener) {
		this.refreshListener = refreshListener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int y = (int) event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (getScrollY() == 0) {
				isRecorded = true;
				startY = y;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			// A gesture that began below the top starts measuring when the content reaches scroll
			// 0.
			if (!isRecorded && getScrollY() == 0) {
				isRecorded = true;
				startY = y;
			}
			if (state != REFRESHING && isRecorded) {
				// Integer division: with headContentHeight 60, a 179-pixel pull gives 59 and stays
				// PULL_TO_REFRESH, while 180 gives 60 and switches to RELEASE_TO_REFRESH.
				int pulled = (y - startY) / RATIO;
				if (state == RELEASE_TO_REFRESH) {
					// Moving back to or above the start point cancels the pull.
					if (y - startY <= 0) {
						changeState(DONE);
					} else if (pulled < headContentHeight) {
						changeState(PULL_TO_REFRESH);
					}
				} else if (state == PULL_TO_REFRESH) {
					if (y - startY <= 0) {
						changeState(DONE);
					} else if (pulled >= headContentHeight) {
						changeState(RELEASE_TO_REFRESH);
					}
				} else if (state == DONE && y - startY > 0) {
					changeState(PULL_TO_REFRESH);
				}
				if (state == PULL_TO_REFRESH || state == RELEASE_TO_REFRESH) {
					// While the header is pulled the content stays put.
					headView.setPadding(0, pulled - headContentHeight, 0, 0);
					scrollTo(0, 0);
					// Consuming the move keeps ScrollView from scrolling the content as well.
					return true;
				}
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// A release short of the full header just hides it again; nothing is refreshed.
			if (state == PULL_TO_REFRESH) {
				changeState(DONE);
			} else if (state == RELEASE_TO_REFRESH) {
				changeState(REFRESHING);
				if (refreshListener != null) {
					// Called after the state is REFRESHING, so the header is already fully shown.
					refreshListener.onRefresh();
				}
			}
			isRecorded = false;
			break;
		}
		// Down events, unclaimed moves and up events still reach ScrollView for normal scrolling.
		return super.onTouchEvent(event);
	}

	private void changeState(int newState) {
		state = newState;
		switch (state) {
		case RELEASE_TO_REFRESH:
			arrowImageView.setRotation(180);
			tipsTextView.setText(R.string.pull_to_refresh_release_label);
			break;
		case PULL_TO_REFRESH:
			arrowImageView.setRotation(0);
			tipsTextView.setText(R.string.pull_to_refresh_pull_label);
			break;
		case REFRESHING:
			headView.setPadding(0, 0, 0, 0);
			arrowImageView.setVisibility(View.GONE);
			progressBar.setVisibility(View.VISIBLE);
			tipsTextView.setText(R.string.pull_to_refresh_refreshing_label);
			break;
		case DONE:
			headView.setPadding(0, -headContentHeight, 0, 0);
			arrowImageView.setRotation(0);
			arrowImageView.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
			tipsTextView.setText(R.string.pull_to_refresh_pull_label);
			break;
		}
	}

	/** Hides the header again and notes the time of this refresh under its text. */
	public void onRefreshComplete() {
		changeState(DONE);
		lastUpdatedTextView.setText(getContext().getString(R.string.pull_to_refresh_updated_at,
				DateFormat.format("MM-dd HH:mm", System.currentTimeMillis())));
		lastUpdatedTextView.setVisibility(View.VISIBLE);
	}

	/**
	 * Called once per release past the threshold; the owner must then call onRefreshComplete, or
	 * the view stays REFRESHING and ignores pulls.
	 */
	public interface OnRefreshListener {
		void onRefresh();
	}
}
