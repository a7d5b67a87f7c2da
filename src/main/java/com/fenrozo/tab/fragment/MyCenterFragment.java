/*
 * Shows the personal center page: an amount, a top banner and a center image taken from a
 * LoginInfo, plus a button that opens SecondLevelActivity page type 2. onActivityCreated registers
 * a broadcast receiver for ACTION_RECV_MY_CENTER and calls refreshInfo; onDestroy unregisters it
 * through the same saved activity. refreshInfo applies any LoginInfo left in MyApplication.handOff
 * and always schedules MyCenterRefreshTask half a second later. The fetch methods each start a
 * server call whose callback holds this fragment.
 */
package com.fenrozo.tab.fragment;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrozo.tab.MainActivity;
import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.R;
import com.fenrozo.tab.SecondLevelActivity;
import com.fenrozo.tab.api.ServerApi;
import com.fenrozo.tab.entry.LoginInfo;
import com.sdcl.util.BitmapUtils;
import com.sdcl.util.DensityUtils;

public class MyCenterFragment extends TabFragment implements View.OnClickListener {
	/**
	 * Broadcasts sent with this action reach MyCenterReceiver for as long as the fragment is
	 * registered.
	 */
	public static final String ACTION_RECV_MY_CENTER = "action_recvMyCenter";
	private TextView getMoneyText;
	MainActivity activity;
	LoginInfo loginInfo;
	private ImageView topImage, centerImage;
	private TextView moneyText;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(getLayoutResId(), null);
		initViews(view);
		return view;
	}
	
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if(!hidden){
			refreshInfo();
		}
	}
	
	public void onResume() {
		super.onResume();
		// Sizes both images from the screen width; for a width of 1080 the banner is 1080 by 270
		// and the center image 1080 by 720, as 1080*2/3 truncates to 720.
		int screenWidth=DensityUtils.screenSize.x;
		int tWidth=screenWidth/4;
		int cWidth=screenWidth*2/3;
		LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(screenWidth, tWidth);
		topImage.setLayoutParams(params);
		params=new LinearLayout.LayoutParams(screenWidth, cWidth);
		centerImage.setLayoutParams(params);
		// For p = 60 px, the banner gets 30 px top and bottom and the center image 30 px on top
		// and 60 px at the bottom, with 60 px at each side.
		int p=DensityUtils.dip2px(activity, 20.0F);
		topImage.setPadding(p,p/2,p,p/2);
		centerImage.setPadding(p, p/2, p, p);
	}

	@Override
	public String getTitle() {
		return "个人中心";
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.af_mycenter_frag_layout;
	}

	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Log.d("frand", "onActivityCreated");
		activity = (MainActivity) getActivity();
		// The activity saved here is also used by onDestroy to unregister, so the receiver is
		// removed from the same context it was added to.
		activity.registerReceiver(receiver, new IntentFilter(
				ACTION_RECV_MY_CENTER));
		refreshInfo();
	}

	public void onDestroy() {
		super.onDestroy();
		activity.unregisterReceiver(receiver);
	}

	/**
	 * Created with the fragment itself, so it exists before onActivityCreated registers it.
	 */
	private BroadcastReceiver receiver = new MyCenterReceiver(this);

	/**
	 * Asks the server for unread notices for the current session; MyCenterMessageCallback gets the
	 * reply with this fragment.
	 */
	final void fetchWallet() {
		ServerApi api = new ServerApi();
		api.unreadNotice(activity, MyApplication.sessionId,
				new MyCenterMessageCallback(this));
	}

	/**
	 * Asks the server for the unread count; the reply goes to MyCenterCountCallback.
	 */
	final void fetchIncome() {
		ServerApi api = new ServerApi();
		api.getUnreadNum(activity, MyApplication.sessionId,
				new MyCenterCountCallback(this));
	}

	final void refreshInfo() {
		try {
			
			// A non-null handOff is taken as a LoginInfo from another screen and cleared so it
			// applies once. A value of another type fails the cast before clearing, so it stays in
			// the slot.
			if (MyApplication.handOff != null) {
				loginInfo=(LoginInfo)MyApplication.handOff;
				MyApplication.handOff=null;
				applyLoginInfo();
				activity.setCenterIndex(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The handler is bound to the calling thread's looper, and the task is posted on every
		// call, whether or not a LoginInfo was applied.
		new Handler().postDelayed(new MyCenterRefreshTask(this), 500);
	}

	/**
	 * Also stores the LoginInfo app-wide in MyApplication.loginInfo. An empty image URL skips that
	 * load and keeps the current image; the top image goes through BitmapUtils, the center one
	 * through Universal Image Loader with the shared options.
	 */
	final void applyLoginInfo() {
		MyApplication.loginInfo = loginInfo;
		moneyText.setText(""+loginInfo.increment);
		if (!loginInfo.top_img.equals("")) {
			BitmapUtils.loadImage(activity, topImage,
					loginInfo.top_img,
					259);
		}

		if (!loginInfo.moddle_img.equals("")) {
			com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(loginInfo.moddle_img, centerImage, MyApplication.plainImageOptions);
		}
	}

	private void initViews(View view) {
		getMoneyText = (TextView) view
				.findViewById(R.id.af_mycenter_frag_getmoney_txt);
		topImage=(ImageView)view.findViewById(R.id.at_mycenter_frag_top_img);
		centerImage=(ImageView)view.findViewById(R.id.at_mycenter_frag_center_img);
		moneyText=(TextView)view.findViewById(R.id.af_mycenter_frag_money_txt);
		getMoneyText.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.af_mycenter_frag_getmoney_txt:
			activity.startActivity(new Intent(activity,
					SecondLevelActivity.class).putExtra(
					"com.fenrozo.fragment.type", 2));
			break;
		}
	}

	/**
	 * Requests the user page with both session values; MyCenterLoginCallback receives the result
	 * with this fragment.
	 */
	public void fetchStatus() {
		ServerApi api = new ServerApi();

		api.getUserPage(activity,
				MyApplication.sessionId, // 获取会话sessionid
				MyApplication.sessionKey, // 获取sessionkey
				new MyCenterLoginCallback(this));
	}

}
