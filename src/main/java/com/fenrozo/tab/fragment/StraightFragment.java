/*
 * Shows one team member taken from MyApplication.handOff and lets the user toggle that member's
 * replacement. Binding runs in onActivityCreated and again whenever the fragment becomes visible
 * through onHiddenChanged. Each path clears handOff after binding, so each handoff is shown once.
 * confirmChange sends the inverse of the bound is_remove flag to the server. MobclickAgent page
 * tracking brackets each resume and pause.
 */
package com.fenrozo.tab.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrozo.tab.MainActivity;
import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.R;
import com.fenrozo.tab.api.ServerApi;
import com.fenrozo.tab.entry.TeamChildInfoEx;
import com.fenrozo.tab.util.LoadingDialog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

/**
 * Shows one team member handed over through MyApplication.handOff, and lets the user confirm or
 * cancel the replacement.
 */
public class StraightFragment extends TabFragment implements OnClickListener {
	MainActivity mainActivity;
	private ImageView headBgImage, headImage;
	private TextView userNameText, honorText, memberText, confirmText;
	private TeamChildInfoEx teamInfo;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Passing the container with false gives the root its parent's layout params without
		// attaching it.
		View view = inflater.inflate(getLayoutResId(), container, false);
		initViews(view);
		return view;
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Covers fragments reused with show and hide, where onActivityCreated does not run again;
		// handOff must hold a TeamChildInfoEx, or the cast throws.
		if (!hidden && MyApplication.handOff != null) {
			teamInfo = (TeamChildInfoEx) MyApplication.handOff;
			bindTeamInfo(teamInfo);
			MyApplication.handOff = null;
		}
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.at_straight_activity;
	}

	@Override
	public void onResume() {
		super.onResume();
		// The page name must match the one in onPause so analytics can pair start and end.
		MobclickAgent.onPageStart("StraightFragment");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("StraightFragment");
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		mainActivity = (MainActivity) getActivity();
		// Pan mode is set on the host activity's whole window, not just on this fragment.
		mainActivity.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		if (MyApplication.handOff != null) {
			teamInfo = (TeamChildInfoEx) MyApplication.handOff;
			bindTeamInfo(teamInfo);
			MyApplication.handOff = null;
		}
	}

	private void initViews(View view) {
		headImage = (ImageView) view.findViewById(R.id.at_straight_head_img);
		headBgImage = (ImageView) view
				.findViewById(R.id.at_straight_head_bg_img);
		userNameText = (TextView) view
				.findViewById(R.id.at_straight_user_name_txt);
		honorText = (TextView) view.findViewById(R.id.at_straight_honor_txt);
		memberText = (TextView) view.findViewById(R.id.at_straight_member_txt);
		confirmText = (TextView) view
				.findViewById(R.id.at_straight_confirm_txt);
		// The confirm text uses its own listener, so onClick below matches no ids.
		confirmText.setOnClickListener(new StraightClickListener(this));
	}

	@Override
	public String getTitle() {
		return "置换";
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}
	}

	// ---------------------绑定数据--------------------------
	private void bindTeamInfo(TeamChildInfoEx teamInfo) {
		// The null checks only matter if binding runs before initViews has found the views.
		if (headImage != null) {
			ImageLoader.getInstance().displayImage(teamInfo.getHead_img_url(),
					headImage, MyApplication.roundedHeadOptions);
		}
		if (headBgImage != null) {
			ImageLoader.getInstance().displayImage(teamInfo.getHead_img_url(),
					headBgImage, MyApplication.defaultHeadOptions);
		}
		if (userNameText != null) {
			// Appending "" turns null or numeric values into display text.
			userNameText.setText(teamInfo.getName() + "");
		}
		if (honorText != null) {
			honorText.setText(teamInfo.getDuty() + "");
		}
		if (memberText != null) {
			memberText.setText(teamInfo.getNum() + "");
		}
		if (confirmText != null) {
			// An is_remove of 1 shows the cancel label, and any other value shows the confirm
			// label, matching the value confirmChange sends.
			if(teamInfo.is_remove==1){
				confirmText.setText("取消置换");
			}else{
				confirmText.setText("确认置换");
			}
		}

	}

	// -----------------------直推操作---------------------------
	public void confirmChange() {
		// The dialog is shown before the request and passed to StraightOperationCallback together
		// with this fragment.
		final LoadingDialog loading = new LoadingDialog(mainActivity);
		loading.show();
		// Sends the opposite of the current is_remove state. teamInfo must already be bound from
		// handOff.
		new ServerApi().replaceStright(mainActivity, MyApplication.sessionId,
				MyApplication.sessionKey, teamInfo.user_id,
				teamInfo.is_remove == 1 ? "0" : "1", new StraightOperationCallback(this, loading));

	}

}
