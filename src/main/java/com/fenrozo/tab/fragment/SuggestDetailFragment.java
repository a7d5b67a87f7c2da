/*
 * Shows the detail of one suggestion and lets the user open a reply screen from it.
 * onActivityCreated caches the host SecondLevelActivity, then loadDetail asks
 * ServerApi.getMySuggest for the record, passing the session id and key, handOff and a
 * SuggestDetailCallback given this fragment. Each later un-hide clears the views and requests
 * again. Tapping reply sets a flag and starts another SecondLevelActivity; when this fragment next
 * resumes, the flag makes it finish its own activity. Tapping an image tile opens
 * ImagePagerActivity on the adapter's URL list.
 */
package com.fenrozo.tab.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrozo.tab.ImagePagerActivity;
import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.R;
import com.fenrozo.tab.SecondLevelActivity;
import com.fenrozo.tab.adapter.ImageGridAdapter;
import com.fenrozo.tab.api.ServerApi;
import com.fenrozo.tab.entry.SuggestInfo;

import java.util.ArrayList;

/**
 * Shows one suggestion's detail for the question id held in MyApplication.handOff, and reloads
 * it each time the fragment is shown again.
 */
public class SuggestDetailFragment extends TabFragment implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	/**
	 * Null until onActivityCreated, so loadDetail and onClick only work after that callback.
	 */
	SecondLevelActivity activity;

	TextView questionText;
	GridView imageGrid;
	LinearLayout replyLayout;
	TextView timeText;
	TextView answerText;
	private WebView webView;
	ListView questionList;
	private Button replyButton;
	ImageGridAdapter imageAdapter;
	/**
	 * Set only by the reply button. Because onResume checks it, coming back from the reply screen
	 * closes this detail screen rather than showing it again.
	 */
	private boolean replied = false;
	/**
	 * Starts as an empty SuggestInfo; onClick hands its question_id to the reply screen.
	 */
	SuggestInfo info = new SuggestInfo();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View view = inflater.inflate(getLayoutResId(), container, false);
		bindViews(view);
		return view;
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Only the hidden-to-shown change reloads. The views are cleared first so the previous
		// suggestion is not seen while the new request is pending.
		if (!hidden) {
			clearViews();
			loadDetail();
		}
	}

	private void bindViews(View view) {
		questionText = (TextView) view.findViewById(R.id.tv_question);
		imageGrid = (GridView) view.findViewById(R.id.gv_question);
		replyLayout = (LinearLayout) view.findViewById(R.id.ll_reply);
		timeText = (TextView) view.findViewById(R.id.tv_time);
		answerText = (TextView) view.findViewById(R.id.tv_answer);
		questionList = (ListView) view.findViewById(R.id.lv_question);

		replyButton = (Button) view.findViewById(R.id.btn_reply);
		replyButton.setOnClickListener(this);

		imageGrid.setOnItemClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_reply:
			replied = true;
			// The reply screen reads the question id from handOff, so it is set before that
			// screen starts.
			MyApplication.handOff = info.question_id;
			activity.startActivity(new Intent(activity,
					SecondLevelActivity.class).putExtra("com.fenrozo.fragment.type",
					26));
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// On the first resume the flag is still false, so the screen stays open.
		if (replied) {
			activity.finish();
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The cast requires the host to be a SecondLevelActivity; any other host throws
		// ClassCastException here.
		activity = (SecondLevelActivity) getActivity();
		activity.setTitle(getTitle());
		// The first load runs here rather than in onCreateView because loadDetail passes the
		// activity field, which is only set a few lines above.
		loadDetail();
	}

	/**
	 * Each view is null-checked, so views not yet bound by bindViews are skipped rather than
	 * throwing.
	 */
	private void clearViews() {
		if (imageAdapter != null) {
			imageAdapter.clearImages();
		}
		if (questionText != null) {
			questionText.setText("");
		}
		if (answerText != null) {
			answerText.setText("");
		}
		if (timeText != null) {
			timeText.setText("");
		}
		if (replyLayout != null) {
			// GONE takes the reply block and the list out of the layout until something makes them
			// visible again.
			replyLayout.setVisibility(View.GONE);
		}
		if (questionList != null) {
			questionList.setVisibility(View.GONE);
		}
	}

	private void loadDetail() {
		// handOff must be non-null here, because toString() on null throws.
		new ServerApi().getMySuggest(activity, MyApplication.sessionId,
				MyApplication.handOff.toString(), MyApplication.sessionKey,
				new SuggestDetailCallback(this));
	}

	@Override
	public String getTitle() {
		return "意见问题反馈";
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.fragment_suggestdetail;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The grid position indexes straight into imageUrls: tapping the third tile passes
		// position 2, so the pager opens on imageUrls.get(2).
		openImagePager(position, imageAdapter.imageUrls);
	}

	protected void openImagePager(int position, ArrayList<String> imageUrls) {
		final Intent intent = new Intent(getActivity(), ImagePagerActivity.class);
		intent.putExtra("image_urls", imageUrls);
		intent.putExtra("image_index", position);
		getActivity().startActivity(intent);
	}

	/**
	 * Adds the measured heights of all rows, using measure(0, 0) (unspecified size), plus one
	 * divider between each pair of rows. For example, 3 rows of 40px with 2px dividers give 120 +
	 * 2 * 2 = 124px, which becomes the list's layout height.
	 */
	private void measureListHeight(ListView lv) {
		ListAdapter adapter = lv.getAdapter();
		if (adapter != null) {
			int totalHeight = 0;
			int len = adapter.getCount();
			for (int i = 0; i < len; i++) {
				View listItem = adapter.getView(i, null, lv);
				listItem.measure(0, 0);
				totalHeight += listItem.getMeasuredHeight();
			}
			ViewGroup.LayoutParams params = lv.getLayoutParams();
			params.height = totalHeight
					+ (lv.getDividerHeight() * (adapter.getCount() - 1));
			lv.setLayoutParams(params);
		}
	}
}
