/*
 * Shows team summary counts and a list of direct members. The data is requested from getMyArmy
 * when the fragment is attached to its activity and again each time the fragment is shown.
 * loadTeamData shows a loading dialog and passes it, together with the fragment, to
 * TeamDataLoadCallback. refreshView copies teamInfo into the text views and the TeamAdapter.
 * showReplaceDialog confirms through TeamDeleteCallback, and changeReplaceState sends the toggled
 * replacement flag with a TeamToggleCallback.
 */
package com.fenrozo.tab.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.R;
import com.fenrozo.tab.api.ServerApi;
import com.fenrozo.tab.util.ConfirmDialog;
import com.fenrozo.tab.util.LoadingDialog;
import com.fenrozo.tab.entry.TeamChildInfo;
import com.fenrozo.tab.entry.TeamInfo;
import com.fenrozo.tab.view.ListViewScroll;
import com.umeng.analytics.MobclickAgent;

public class TeamFragment extends TabFragment {
	private ListViewScroll listView;
	private TextView todayText, subText, straightText, classTodayText,
			classAllText, classNameText, classNeedText;
	private ImageView classImage;

	com.fenrozo.tab.adapter.TeamAdapter adapter;
	Activity activity;
	ConfirmDialog dialog;
	/**
	 * Latest team data; refreshView ignores it while it is null.
	 */
	TeamInfo teamInfo;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(getLayoutResId(), container, false);
		initViews(view);
		return view;
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (!hidden) {
			// Every show starts a fresh request with its own new loading dialog; no earlier data
			// is reused.
			loadTeamData();
		}
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.at_team_fragment;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Stored before initAdapter and loadTeamData, which both pass it on.
		activity = getActivity();
		initAdapter();
		loadTeamData();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("TeamFragment");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("TeamFragment");
	}

	private void initAdapter() {
		adapter = new com.fenrozo.tab.adapter.TeamAdapter(activity, this);
		listView.setAdapter(adapter);
	}

	private void initViews(View view) {
		listView = (ListViewScroll) view.findViewById(R.id.at_team_frag_list);
		todayText = (TextView) view
				.findViewById(R.id.at_team_frag_person_today_txt);
		subText = (TextView) view.findViewById(R.id.at_team_frag_person_sub_txt);
		straightText = (TextView) view
				.findViewById(R.id.at_team_frag_person_straight_txt);
		classImage = (ImageView) view
				.findViewById(R.id.at_team_frag_person_clas_img);
		classTodayText = (TextView) view
				.findViewById(R.id.at_team_frag_person_clas_today_txt);
		classAllText = (TextView) view
				.findViewById(R.id.at_team_frag_person_clas_all_txt);
		classNameText = (TextView) view
				.findViewById(R.id.at_team_frag_person_clas_name_txt);
		classNeedText = (TextView) view
				.findViewById(R.id.at_team_frag_person_clas_need_txt);
	}

	public void showReplaceDialog(int position, TeamChildInfo model) {
		String text;
		// is_remove 0 gives the "will be set" message; any other value gives the cancel message.
		if (model.is_remove == 0) {
			text = "将被设置为替换对象";
		} else {
			text = "取消设置为替换对象";
		}
		// One dialog is reused; its message and confirm listener are replaced on every call, so
		// the latest position and model win.
		if (dialog == null)
			dialog = new ConfirmDialog(activity, "", text, "确定", "取消", true, false);
		dialog.setMessage(text);

		dialog.setOnConfirmListener(new TeamDeleteCallback(this, position, model));
		dialog.show();
	}

	// ===========================================
	// 取消（设置）直属士兵为替换对象
	// ===========================================
	public void changeReplaceState(final int position, final TeamChildInfo model) {
		// The request is sent with no progress dialog; the result goes to TeamToggleCallback with
		// the position and model.
		ServerApi api = new ServerApi();
		// 1 表示 设定为替换对象；0 表示 取消替换对象
		String isRemove = (model.is_remove == 1) ? "0" : "1";
		api.replaceStright(activity, MyApplication.sessionId,
				MyApplication.sessionKey, model.user_id, isRemove,
				new TeamToggleCallback(this, position, model));
	}

	/**
	 * 刷新页面显示
	 */
	final void refreshView() {
		if (teamInfo != null) {
			/*
			 * 我的班级信息， 名称、需求、等级、今日增加、所有成员、直属士兵
			 */
			todayText.setText(teamInfo.overview.day_grow + "");
			subText.setText("所有士兵:" + teamInfo.overview.all_sub);
			straightText.setText("直属士兵:" + teamInfo.overview.straight);
			classNameText.setText(teamInfo.honor + "");
			classNeedText.setText(Html.fromHtml("<font color=#ff0000>*</font>"
					+ teamInfo.update_condition));
			classTodayText.setText(Html.fromHtml("今日增加:"
					+ "<font color=#ff6b21>" + teamInfo.overview.day_grow
					+ "人</font>"));
			classAllText.setText(Html.fromHtml("所有成员:"
					+ "<font color=#ff6b21>" + teamInfo.overview.all_sub
					+ "人</font>"));
			classImage.setImageResource(getGradeIcon(teamInfo.grade));

			// ---------------------------------------
			// 主页直属士兵列表
			// ---------------------------------------
			adapter.clearChildren();
			adapter.addChildren(teamInfo.arm_list);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public String getTitle() {
		return "我的成员";
	}

	// ==========================================
	// 我的班级列表
	// ==========================================
	private void loadTeamData() {
		// Shown before the request is issued.
		final LoadingDialog dialog = new LoadingDialog(activity);
		// A new dialog is created for each load and handed to TeamDataLoadCallback.
		dialog.show();
		ServerApi api = new ServerApi();
		api.getMyArmy(activity, MyApplication.sessionId,
				MyApplication.sessionKey, new TeamDataLoadCallback(this, dialog));
	}

	/**
	 * 获得用户等级对应的图标
	 */
	private int getGradeIcon(int grade) {
		// The default covers grade 1 and any value outside 2–13.
		int resId = R.drawable.icon_class_01;
		switch (grade) {
		case 2:
			resId = R.drawable.icon_class_02;
			break;
		case 3:
			resId = R.drawable.icon_class_03;
			break;
		case 4:
			resId = R.drawable.icon_class_04;
			break;
		case 5:
			resId = R.drawable.icon_class_05;
			break;
		case 6:
			resId = R.drawable.icon_class_06;
			break;
		case 7:
			resId = R.drawable.icon_class_07;
			break;
		case 8:
			resId = R.drawable.icon_class_08;
			break;
		case 9:
			resId = R.drawable.icon_class_09;
			break;
		case 10:
			resId = R.drawable.icon_class_10;
			break;
		case 11:
			resId = R.drawable.icon_class_11;
			break;
		case 12:
			resId = R.drawable.icon_class_12;
			break;
		case 13:
			resId = R.drawable.icon_class_13;
			break;
		}
		return resId;
	}
}
