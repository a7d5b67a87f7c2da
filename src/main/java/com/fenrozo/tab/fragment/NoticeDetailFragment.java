/*
 * Shows one system notice: its time and its HTML content with inline images. The notice id arrives
 * through MyApplication.handOff when the page resumes, then loadNotice fetches it behind a loading
 * dialog and NoticeDetailCallback receives the reply with this fragment. showNotice draws whatever
 * is in notice, and does nothing while notice is null.
 */
package com.fenrozo.tab.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.R;
import com.fenrozo.tab.SecondLevelActivity;
import com.fenrozo.tab.api.ServerApi;
import com.fenrozo.tab.entry.NoticeInfo;
import com.fenrozo.tab.util.LoadingDialog;
import com.fenrozo.tab.util.NetworkImageGetter;

/**
 * 系统消息详情页
 * 
 */
public class NoticeDetailFragment extends TabFragment implements View.OnClickListener {
	private String noticeId;
	SecondLevelActivity activity;
	private TextView timeView;
	private TextView contentView;
	NoticeInfo notice;
	
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(getLayoutResId(), null);
		initViews(view);
		return view;
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.fragment_noticedetail;
	}

	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		activity = (SecondLevelActivity) getActivity();
		activity.setTitle(getTitle());
	}

	public void onResume() {
		super.onResume();
		// The notice id arrives in handOff from the list page. It is cleared after use, so a
		// later resume does not reload it.
		if (MyApplication.handOff != null) {
			noticeId = MyApplication.handOff.toString();
			loadNotice();
			MyApplication.handOff = null;
		}

	}

	public void onPause() {
		super.onPause();
	}

	private void initViews(View view) {
		timeView = (TextView) view.findViewById(R.id.tv_time);
		contentView = (TextView) view.findViewById(R.id.tv_content);
	}

	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		}
	}

	final void showNotice() {
		if (notice != null) {
			timeView.setText(notice.effect_time);
			// NetworkImageGetter fetches the images in the HTML for contentView; no tag handler is
			// given, so tags Html does not support are skipped.
			contentView.setText(Html.fromHtml(notice.content,new NetworkImageGetter(activity, contentView),null));
		}
	}

	private void loadNotice() {
		// Runs from onResume, after onActivityCreated has set activity; the id is sent as a
		// string.
		ServerApi api = new ServerApi();
		LoadingDialog dialog = new LoadingDialog(activity);
		dialog.show();
		api.getNotice(activity, MyApplication.sessionId, "" + noticeId,
				MyApplication.sessionKey, new NoticeDetailCallback(this,dialog));
	}

	@Override
	public String getTitle() {
		return "系统消息";
	}

}
