/*
 * Builds the side menu that shows the signed-in user's photo, name, member grade and grade icon,
 * and opens the page behind each menu entry. The user shown comes from MyApplication.currentUser
 * if set, then from the copy cached by LocationDao, and a server request through
 * LeftUserInfoCallback follows. onCreateView finds the views, and onActivityCreated binds click
 * listeners and starts the first refresh, so that order is needed before any tap or refresh. Most
 * entries start SecondLevelActivity with a numeric page type, and some first put a key in
 * MyApplication.handOff for that page.
 */
package com.fenrozo.tab.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrozo.tab.MainActivity;
import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.R;
import com.fenrozo.tab.SecondLevelActivity;
import com.fenrozo.tab.api.ServerApi;
import com.fenrozo.tab.data.LocationDao;
import com.fenrozo.tab.entry.UserInfo;
import com.fenrozo.tab.util.HonorDialog;
import com.fenrozo.tab.util.StringUtils;
import com.sdcl.util.BitmapUtils;
import com.sdcl.util.Logger;
import com.sdcl.util.ToastUtil;

import java.util.HashMap;

/**
 * Side menu showing the current user's photo, name and member grade. Each entry opens a page in
 * SecondLevelActivity, picked by the "com.fenrozo.fragment.type" extra.
 */
public class LeftFragment extends Fragment implements View.OnClickListener {
	/**
	 * Cast from getActivity() in onActivityCreated and null before that, so image loading, clicks
	 * and the DAO all rely on that call having run.
	 */
	MainActivity activity;

	private FrameLayout setFrame, incomeFrame, helpFrame, shareFrame,
			bankcardFrame, mycenterFrame, msbFrame;

	private LinearLayout headLinear;
	private TextView userNameView, teamText;
	private ImageView headImage,teamImage;
	UserInfo userInfo;
	HonorDialog serviceHelper;
	/**
	 * requestUserInfo does nothing while this is true; refreshUser clears it when no user is
	 * signed in, so that path always asks again.
	 */
	boolean requesting = false;
	/**
	 * Written only by loadLocalUser, from the cached user's grade.
	 */
	int honorGrade=0;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.left_fragment_layout, null);
		initViews(view);
		return view;
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (hidden) {
			Logger.log("hidden true");
		} else {
			Logger.log("hidden false");
			refreshUser();
		}
	}

	/**
	 * Listeners and the first refresh wait until here because both use the MainActivity reference,
	 * which only exists once the fragment is attached.
	 */
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		activity = (MainActivity) getActivity();
		bindClickListeners();
		refreshUser();
	}

	public void refresh() {
		refreshUser();
	}

	public void setHeadImage(String photoUrl) {
		headImage.setTag("fav" + photoUrl);
		BitmapUtils.loadImage(activity, headImage, photoUrl,
				257);
	}

	public void setUserName(String uName) {
		userNameView.setText("" + StringUtils.orEmpty(uName));
	}

	/**
	 * With a signed-in user, the in-memory copy is drawn at once and then refreshed from cache and
	 * server; without one, only the cache and server request can fill the views.
	 */
	private void refreshUser() {
		if (MyApplication.currentUser != null) {
			userInfo = MyApplication.currentUser;
			bindUser();
			requestUserInfo();
		} else {
			requesting = false;
			requestUserInfo();
		}
	}

	/**
	 * Does nothing when userInfo is null. An empty photo URL leaves the current head image in
	 * place, and the grade label wraps userInfo.honor in an HTML font tag so the value is drawn in
	 * a highlight colour.
	 */
	final void bindUser() {
		if (userInfo != null) {
			if (!StringUtils.isEmpty(userInfo.photo_url)) {
				headImage.setTag("fav" + userInfo.photo_url);
				BitmapUtils.loadImage(activity, headImage,
						userInfo.photo_url, 257);
			}
			userNameView
					.setText("" + StringUtils.orEmpty(userInfo.real_name));
			teamText.setText(Html.fromHtml("会员等级:<font color=#eaff00>"
					+ userInfo.honor + "</font>"));
			int resId=getGradeIcon(userInfo.honor_grade);
			// A grade with no icon returns 0, so the icon from the previous bind stays on screen.
			if(resId>0){
				teamImage.setImageResource(resId);
			}
		}
	}

	/**
	 * Maps grades 1 to 7 to their icons; for example grade 3 gives icon_class_three, while 0, 8 or
	 * a negative grade give 0.
	 */
	private int getGradeIcon(int honorGrade2) {
		int resId=0;
		switch (honorGrade2) {
		case 1:
			resId=R.drawable.icon_class_one;
			break;
		case 2:
			resId=R.drawable.icon_class_two;
			break;
		case 3:
			resId=R.drawable.icon_class_three;
			break;
		case 4:
			resId=R.drawable.icon_class_four;
			break;
		case 5:
			resId=R.drawable.icon_class_five;
			break;
		case 6:
			resId=R.drawable.icon_class_six;
			break;
		case 7:
			resId=R.drawable.icon_class_seven;
			break;
		}
		return resId;
	}

	private void initViews(View view) {
		setFrame = (FrameLayout) view.findViewById(R.id.af_frag_left_set_frame);
		incomeFrame = (FrameLayout) view
				.findViewById(R.id.af_frag_left_income_frame);
		helpFrame = (FrameLayout) view
				.findViewById(R.id.af_frag_left_help_frame);
		shareFrame = (FrameLayout) view
				.findViewById(R.id.af_frag_left_share_frame);
		bankcardFrame = (FrameLayout) view
				.findViewById(R.id.af_frag_left_bankcard_frame);
		mycenterFrame = (FrameLayout) view
				.findViewById(R.id.af_frag_left_mycenter_frame);

		msbFrame = (FrameLayout) view.findViewById(R.id.af_frag_left_msb_frame);

		headImage = (ImageView) view.findViewById(R.id.at_left_head_img);

		userNameView = (TextView) view.findViewById(R.id.at_left_user_name);
		teamText = (TextView) view.findViewById(R.id.at_left_team_txt);
		teamImage = (ImageView) view.findViewById(R.id.at_left_team_img);
		headLinear = (LinearLayout) view.findViewById(R.id.at_left_head_linear);

	}

	private void bindClickListeners() {
		setFrame.setOnClickListener(this);
		incomeFrame.setOnClickListener(this);
		helpFrame.setOnClickListener(this);
		shareFrame.setOnClickListener(this);
		bankcardFrame.setOnClickListener(this);
		mycenterFrame.setOnClickListener(this);
		msbFrame.setOnClickListener(this);
		headImage.setOnClickListener(this);
		headLinear.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		// While the main activity reports its center page as focused, only the head image and head
		// row respond; every other entry shows a prompt to complete the user info instead.
		if (v.getId() != R.id.at_left_head_img
				&& v.getId() != R.id.at_left_head_linear
				&& activity.isCenterFocused()) {
			ToastUtil.show(activity, "请将用户信息填写完整");
		} else {
			switch (v.getId()) {
			case R.id.at_left_head_img:
			case R.id.at_left_head_linear:
				activity.startActivity(new Intent(activity,
						SecondLevelActivity.class).putExtra(
						"com.fenrozo.fragment.type", 13));
				break;
			case R.id.af_frag_left_mycenter_frame:
				// This entry switches the page inside MainActivity rather than starting a new
				// activity.
				activity.setCenterPage(11, true);
				break;
			case R.id.af_frag_left_income_frame:
				activity.startActivity(new Intent(activity,
						SecondLevelActivity.class).putExtra(
						"com.fenrozo.fragment.type", 16));
				break;
			case R.id.af_frag_left_msb_frame:// 名师榜
				// The key goes into the shared handOff slot before the page starts, so it is
				// already in place when that page runs.
				MyApplication.handOff="msb";
				activity.startActivity(new Intent(activity,
						SecondLevelActivity.class).putExtra(
						"com.fenrozo.fragment.type", 18));
				break;
			case R.id.af_frag_left_help_frame:// 帮助中心
				MyApplication.handOff="help";
				activity.startActivity(new Intent(activity,
						SecondLevelActivity.class).putExtra(
						"com.fenrozo.fragment.type", 19));
				break;
			case R.id.af_frag_left_bankcard_frame:// 银行卡信息
				activity.startActivity(new Intent(activity,
						SecondLevelActivity.class).putExtra(
						"com.fenrozo.fragment.type", 5));
				break;
			case R.id.af_frag_left_share_frame:// 分享好友
				activity.startActivity(new Intent(activity,
						SecondLevelActivity.class).putExtra(
						"com.fenrozo.fragment.type", 6));
				break;

			case R.id.af_frag_left_set_frame:// 系统设置
				activity.startActivity(new Intent(activity,
						SecondLevelActivity.class).putExtra(
						"com.fenrozo.fragment.type", 21));

				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Paired with onPageEnd in onPause so the analytics library times how long this page stays
		// visible.
		com.umeng.analytics.MobclickAgent.onPageStart("LeftFragment");
		Logger.log("onResume");
	}

	@Override
	public void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPageEnd("LeftFragment");
		Logger.log("onPause");
	}

	/**
	 * Reads the user cached under the current session key and, if found, makes it
	 * MyApplication.currentUser and draws it. A map entry that is not a UserInfo throws on the
	 * cast, which is caught and logged, leaving the views unchanged.
	 */
	private void loadLocalUser() {
		LocationDao dao=new LocationDao(activity);
		HashMap<String,Object> map=dao.getUserLocation(MyApplication.sessionKey);
		if(map!=null){
			try {
				UserInfo info=(UserInfo)map.get("content");
				if(info!=null){
					MyApplication.currentUser=info;
					userInfo=info;
					honorGrade=info.honor_grade;
					Logger.log("location honor_grade:"+honorGrade);
					bindUser();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 获取个人信息
	 */
	private void requestUserInfo() {
		// The cached user is drawn first so the views fill before the server reply, which arrives
		// in LeftUserInfoCallback with this fragment.
		if(!requesting){
			loadLocalUser();
			ServerApi api = new ServerApi();
			api.getUserInfo(activity,
					MyApplication.sessionId, // 获取会话sessionid
					MyApplication.sessionKey, // 获取sessionkey
					new LeftUserInfoCallback(this));
	}
	}

	/**
	 * True when any of address, hobby, real name or work is empty; all four must be filled for
	 * false.
	 */
	private boolean hasIncompleteInfo(UserInfo userInfo) {
		return StringUtils.isEmpty(userInfo.address)
				|| StringUtils.isEmpty(userInfo.hobby)
				|| StringUtils.isEmpty(userInfo.real_name)
				|| StringUtils.isEmpty(userInfo.work);
	}

}
