/*
 * Shows another user's profile, identified by userId, with call and chat actions. The content view
 * starts invisible. onResume posts UserInfoInitRunnable 100 ms later, and requestCheck sends
 * checkUserInfo with a UserInfoResultCallback. Either fill method copies data into the views and
 * records phone for the call listener. showContent and hideContent switch visibility, and
 * applyHeadBlur replaces the background image with a blurred copy of what it currently shows.
 */
package com.fenrozo.tab.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.easeui.domain.EaseUser;
import com.easemob.easeui.ui.ChatActivity;
import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.R;
import com.fenrozo.tab.SecondLevelActivity;
import com.fenrozo.tab.entry.UserInfo;
import com.fenrozo.tab.entry.UserInfoForEase;
import com.fenrozo.tab.util.ImageUtils;
import com.sdcl.util.Logger;

public class UserInfoFragment extends TabFragment implements OnClickListener {

	private ImageView headImg;
	private TextView nameTxt;
	private TextView honorTxt;
	private TextView memberTxt;
	private TextView phoneTxt;
	private TextView sexTxt;
	private TextView birthdayTxt;
	private TextView workTxt;
	private TextView hobbyTxt;
	private TextView addressTxt;
	private ImageView headBgImg;
	private View callLayout;
	private View msgLayout;
	private View contentView;

	/**
	 * Set outside this class: userId is sent to checkUserInfo, and phone is copied from whichever
	 * fill method ran last.
	 */
	String userId;
	String phone;
	UserInfoForEase easeUser;
	SecondLevelActivity activity;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Passing container with attach false gives the root layout params without adding it to
		// the parent.
		View view = inflater.inflate(getLayoutResId(), container, false);
		initViews(view);
		return view;
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.at_user_info_activity;
	}

	@Override
	public void onResume() {
		super.onResume();
		// The 100 ms delay puts the init work after the resume pass; the Handler uses the looper
		// of the thread calling onResume.
		new Handler().postDelayed(new UserInfoInitRunnable(this), 100);
		// This page name must match the one in onPause so the analytics page start and end form a
		// pair.
		com.umeng.analytics.MobclickAgent.onPageStart("UserInfoFragment");
	}

	@Override
	public void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPageEnd("UserInfoFragment");
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		activity = (SecondLevelActivity) getActivity();
		activity.setTitle(getTitle());
		// Pan mode moves the window instead of resizing it when the soft keyboard opens.
		activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
	}

	private void initViews(View view) {
        contentView = view.findViewById(R.id.at_chceck_user_content);
		// Kept invisible until showContent, so the empty layout is not seen before data arrives.
		contentView.setVisibility(View.INVISIBLE);
		headImg = (ImageView) view.findViewById(R.id.at_chceck_user_head_img);
		headBgImg = (ImageView) view.findViewById(R.id.at_chceck_user_head_bg_img);
		nameTxt = (TextView) view.findViewById(R.id.at_chceck_user_name_txt);
		honorTxt = (TextView) view.findViewById(R.id.at_chceck_user_honor_txt);
		memberTxt = (TextView) view.findViewById(R.id.at_chceck_user_member_txt);
		phoneTxt = (TextView) view.findViewById(R.id.at_chceck_user_phone_txt);
		sexTxt = (TextView) view.findViewById(R.id.at_chceck_user_sex_txt);
		birthdayTxt = (TextView) view.findViewById(R.id.at_chceck_user_bd_txt);
		workTxt = (TextView) view.findViewById(R.id.at_chceck_user_work_txt);
		hobbyTxt = (TextView) view.findViewById(R.id.at_chceck_user_hobby_txt);
		addressTxt = (TextView) view.findViewById(R.id.at_chceck_user_address_txt);
		callLayout = view.findViewById(R.id.at_chceck_user_call_ll);
		callLayout.setOnClickListener(new CallPhoneClickListener(this));
		msgLayout = view.findViewById(R.id.at_chceck_user_msg_ll);
		msgLayout.setOnClickListener(new ChatClickListener(this));
	}

    /**
     * The blur input is the drawing cache, i.e. whatever the view currently renders. Turning the
     * cache off afterwards frees it. Any exception leaves the image unblurred and only prints the
     * trace.
     */
    final void applyHeadBlur(){
		try{
        if(headBgImg != null){
            headBgImg.setDrawingCacheEnabled(true);
            Drawable headBg = ImageUtils.blur(headBgImg.getDrawingCache());
            headBgImg.setImageDrawable(headBg);
            headBgImg.setDrawingCacheEnabled(false);
        }
		} catch(Exception e){
          e.printStackTrace();
		}
	}

	@Override
	public String getTitle() {
		return "个人资料";
	}

    final void showContent(){
    	if(contentView != null){
          contentView.setVisibility(View.VISIBLE);
		}
		// RefreshRunnable is posted rather than run, so it runs after the visibility change on a
		// later message loop pass.
		new Handler().post(new RefreshRunnable(this));
	}

	final void hideContent(){
    	if(contentView != null){
          contentView.setVisibility(View.INVISIBLE);
		}
	}

	private void saveEaseUser(UserInfoForEase u) {
		// A contact is stored only for a non-empty hx_id, with nick and avatar from the profile
		// and an empty remark.
		if(u != null && u.hx_id != null && !u.hx_id.equals("")) {
		   EaseUser user = new EaseUser(u.hx_id);
		   user.setNick(u.user_name);
		   user.setAvatar(u.head_url);
		   user.setRemark("");
		   com.easemob.easeui.EaseChatManager.getInstance().saveContact(user);
		}
	}

	/**
	 * Fills only the head, name, duty, member and phone views; the other detail fields keep their
	 * current text.
	 */
	private void fillEaseUserInfo(UserInfoForEase u){
        if(headImg != null) {
		   com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(u.head_url, headImg, MyApplication.roundedHeadOptions);
		}
		if(headBgImg != null) {
		   com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(u.head_url, headBgImg, MyApplication.defaultHeadOptions, new ImageLoadListener(this));
		}
        if(nameTxt != null) {
		   nameTxt.setText("" + u.user_name);
		}
		if(honorTxt != null) {
		   honorTxt.setText("" + u.duty);
		}
		if(memberTxt != null) {
		   memberTxt.setText("" + u.member);
		}
		if(phoneTxt != null) {
		   phoneTxt.setText("" + u.mobile_no);
		}
		phone = u.mobile_no;
	}


	/**
	 * Each view is null-checked, so missing views are skipped while phone is still recorded. "" +
	 * value turns a null field into the text "null".
	 */
	void fillUserInfo(UserInfo u){
        if(headImg != null) {
		   com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(u.photo_url, headImg, MyApplication.roundedHeadOptions);
		}
		if(headBgImg != null) {
		   com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(u.photo_url, headBgImg, MyApplication.defaultHeadOptions, new AvatarLoadListener(this));
		}
        if(nameTxt != null) {
		   nameTxt.setText("" + u.real_name);
		}
		if(honorTxt != null) {
		   honorTxt.setText("" + u.honor);
		}
		if(memberTxt != null) {
		   memberTxt.setText("" + u.member);
		}
		if(phoneTxt != null) {
		   phoneTxt.setText("" + u.mobile_no);
		}
		// A sex of 1 shows female (女); any other value shows male (男).
		String sex = "男";
		if(u.sex == 1){
           sex = "女";
		}
		if(sexTxt != null) {
		   sexTxt.setText("" + sex);
		}
		if(birthdayTxt != null) {
		   birthdayTxt.setText("" + u.birthday);
		}
		if(workTxt != null) {
		   workTxt.setText("" + u.work);
		}
		if(hobbyTxt != null) {
		   hobbyTxt.setText("" + u.hobby);
		}
		if(addressTxt != null) {
		addressTxt.setText("" + u.address);
		}
		phone = u.mobile_no;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		}
	}

	/**
	 * Null or empty ids are ignored; otherwise ChatActivity opens with the id in the "userId"
	 * extra.
	 */
	void openChat(String hxId){
		if(hxId != null && !hxId.equals("")) {
		   Intent chatIntent = new Intent(getActivity(), ChatActivity.class);
		   chatIntent.putExtra("userId", hxId);
		   startActivity(chatIntent);
		}
	}

    final void requestCheck(){
		Logger.trace("checkUserInfo");
		// The other user's profile is requested with the session id and userId; the result goes to
		// UserInfoResultCallback with this fragment.
		new com.fenrozo.tab.api.ServerApi().checkUserInfo(activity, MyApplication.sessionId, userId, new UserInfoResultCallback(this));
	}

}
