/*
 * Shows the settings screen inside SecondLevelActivity, with the user's avatar and rows that open
 * other screens. Most rows start SecondLevelActivity with a different fragment-type number. The
 * draw-password row resets MyApplication.lastStatus to 0 before opening GetCodeActivity. Exit
 * shows a reusable confirm dialog whose confirm action is SetDialogCallback. The avatar is loaded
 * on creation and again each time the fragment is shown.
 */
package com.fenrozo.tab.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrozo.tab.GetCodeActivity;
import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.R;
import com.fenrozo.tab.SecondLevelActivity;
import com.fenrozo.tab.util.ConfirmDialog;
import com.fenrozo.tab.util.StringUtils;
import com.sdcl.util.BitmapUtils;

public class SetFragment extends TabFragment implements View.OnClickListener {

	private ImageView headImage;
	private TextView phoneText;
	private TextView exitText;
	private TextView aboutText, suggestText;
	private LinearLayout phoneLayout, updatePwdLayout, shopPwdLayout,
			drawPwdLayout;

	SecondLevelActivity activity;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(getLayoutResId(), null);
		initViews(v);
		return v;
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (!hidden) {
			// refreshHead runs here and in onActivityCreated, so the avatar is reloaded every time
			// the fragment becomes visible again.
			refreshHead();
		}
	}

	@Override
	public String getTitle() {
		return "设置";
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.at_set_activity;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		activity = (SecondLevelActivity) getActivity();
		activity.setTitle(getTitle());
		refreshHead();
	}

	private void refreshHead() {

		// When there is no current user, or the photo URL is empty, the image is left as it is.
		if (MyApplication.currentUser != null
				&& !StringUtils.isEmpty(MyApplication.currentUser.photo_url)) {
			// The tag names the URL about to be loaded and is set before loadImage starts.
			headImage.setTag("fav" + MyApplication.currentUser.photo_url);
			BitmapUtils.loadImage(activity, headImage,
					MyApplication.currentUser.photo_url,
					257);
		}
	}

	private void initViews(View view) {
		headImage = (ImageView) view.findViewById(R.id.at_set_head_img);
		phoneText = (TextView) view.findViewById(R.id.at_set_phone_txt);
		exitText = (TextView) view.findViewById(R.id.at_set_exit_txt);
		aboutText = (TextView) view.findViewById(R.id.tv_about);
		suggestText = (TextView) view.findViewById(R.id.tv_suggest);
		phoneLayout = (LinearLayout) view
				.findViewById(R.id.at_set_phone_linear);
		drawPwdLayout = (LinearLayout) view
				.findViewById(R.id.at_set_draw_pwd_linear);
		updatePwdLayout = (LinearLayout) view
				.findViewById(R.id.at_set_update_pwd_linear);
		shopPwdLayout = (LinearLayout) view
				.findViewById(R.id.at_set_shop_pwd_linear);

		exitText.setOnClickListener(this);
		phoneLayout.setOnClickListener(this);
		updatePwdLayout.setOnClickListener(this);
		shopPwdLayout.setOnClickListener(this);
		aboutText.setOnClickListener(this);
		suggestText.setOnClickListener(this);
		drawPwdLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.at_set_phone_linear:
			activity.startActivity(new Intent(activity,
					SecondLevelActivity.class).putExtra(
					"com.fenrozo.fragment.type",
					22));
			break;
		case R.id.at_set_update_pwd_linear:
			activity.startActivity(new Intent(activity,
					SecondLevelActivity.class).putExtra(
					"com.fenrozo.fragment.type",
					23));
			break;
		case R.id.at_set_draw_pwd_linear:
			// lastStatus is set to 0 before GetCodeActivity starts, so that screen finds it
			// already reset.
			MyApplication.lastStatus = 0;
			activity.startActivity(new Intent(getActivity(),
					GetCodeActivity.class));
			break;
		case R.id.tv_about:
			activity.startActivity(new Intent(activity,
					SecondLevelActivity.class).putExtra(
					"com.fenrozo.fragment.type",
					27));
			break;
		case R.id.tv_suggest:
			activity.startActivity(new Intent(activity,
					SecondLevelActivity.class).putExtra(
					"com.fenrozo.fragment.type",
					24));
			break;
		case R.id.at_set_exit_txt:
			showExitDialog("", "是否退出当前账号?");
			// showExitDialog has created the dialog by this point, so the listener can be set. A
			// new SetDialogCallback replaces the previous one on each exit tap, and confirming is
			// only possible after the dialog is shown.
			dialog.setOnConfirmListener(new SetDialogCallback(this));
		}
	}

	/**
	 * The dialog is created on the first exit tap and reused afterwards; its title and message are
	 * set again on every show.
	 */
	ConfirmDialog dialog;

	private void showExitDialog(String string, String content) {
		if (dialog == null) {
			dialog = new ConfirmDialog(activity, string, "退出", "取消", true, true);
		}
		dialog.setTitleText(string);
		dialog.show();
		// The title is set before show and the message after it, so both are refreshed on each
		// showing.
		dialog.setMessage(content);
	}
}
