/*
 * Runs the app's main screen: a sliding menu whose center and left panes hold a business fragment
 * and a left fragment, with the activity forwarding calls from other classes to those fragments.
 * On a normal start it checks cached groups, starts location updates, requests the chat account
 * and settings from the server and registers broadcast receivers; the server replies go to
 * callback objects that are handed this activity. With the chat account in hand, loginToHx signs
 * in and loadGroupsFromHx pulls groups while groupsFetched is false. Chat events and group
 * callbacks update the local group table and the shared MyApplication.groupList, then broadcast
 * "groupChanged". Conflict and account-removed intents show blocking dialogs, and their flags are
 * saved so that a recreated activity finishes at once.
 */
package com.fenrozo.tab;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.GroupChangeListener;
import com.easemob.easeui.ui.EaseChatFragment;
import com.fenrozo.tab.data.LocationDao;
import com.fenrozo.tab.api.ServerApi;
import com.fenrozo.tab.entry.GroupInfo;
import com.fenrozo.tab.entry.HxAccountInfo;
import com.fenrozo.tab.entry.UserInfo;
import com.fenrozo.tab.fragment.BusinessFragment;
import com.fenrozo.tab.fragment.LeftFragment;
import com.fenrozo.tab.fragment.RightFragment;
import com.fenrozo.tab.fragment.SlidingMenu;
import com.fenrozo.tab.util.StringUtils;
import com.sdcl.util.Logger;
import com.sdcl.util.ToastUtil;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.UMServiceFactory;

import java.util.ArrayList;
import java.util.HashMap;

public class MainActivity extends BaseActivity implements EMEventListener, GroupChangeListener {
	SlidingMenu slidingMenu;
	LeftFragment leftFragment;
	RightFragment rightFragment;
	public BusinessFragment businessFragment;
	public PopupWindow popupWindow2;
	LocationClient mLocClient;
	public MyLocationListenner myListener;
	private UMSocialService mController;
	private boolean isPause = false;
	public String province = "", city = "", district = "", street = "", longitude = "";
	private BroadcastReceiver broadcastReceiver;
	private BroadcastReceiver searchReceiver = new SearchBroadcastReceiver(this);
	public LayoutInflater myInflaters = null;
	boolean isLeftShow = false;

	private EaseChatFragment chatFragment;

	/**
	 * Set early in onCreate, even on the path that finishes at once, and cleared in onDestroy;
	 * onGroupDestroy checks it for null before calling through it.
	 */
	public static MainActivity instance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// These are registered before the early finish() returns below, so the unregisterReceiver
		// calls in onDestroy find them registered. One unregister removes it for both actions it is
		// registered for.
		registerReceiver(searchReceiver, new IntentFilter("getUserInfo"));
		registerReceiver(userInfoReceiver, new IntentFilter("getUserInfo"));
		instance = this;
		// The flag comes from onSaveInstanceState (accountRemovedShown), so a screen recreated
		// after the removed dialog logs out and closes without building its menu, location client
		// or local receivers.
		if (savedInstanceState != null && savedInstanceState.getBoolean("account_removed", false)) {
			com.easemob.easeui.EaseChatManager.getInstance().logout(true, null);
			finish();
			return;
		} else if (savedInstanceState != null && savedInstanceState.getBoolean("isConflict", false)) {
			finish();
			return;
		}
		MyApplication.isLoginChecked = false;
		MyApplication.isAdvertShown = false;

		initSlidingMenu();
		mController = UMServiceFactory.getUMSocialService("com.umeng.share");
		// initLocation has to run before startLocation, which sets options on mLocClient and
		// starts it.
		loadGroups();
		initLocation();
		startLocation();
		loadContacts();
		registerBroadcastReceiver();
		loadSettings();
		// 获取所有群组信息
		EMGroupManager.getInstance().addGroupChangeListener(MainActivity.this);
		// The list is read from the local database only when it is null, so a list MyApplication
		// already holds is kept; the group callbacks below clear and refill this same list, so it
		// has to be non-null before they run.
		if(MyApplication.groupList == null) {
			LocationDao dao = new LocationDao(MainActivity.this);
			MyApplication.groupList = dao.getAllGroupInfo();
		}
		myInflaters = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// This second action for searchReceiver is added only when onCreate gets this far.
		registerReceiver(searchReceiver, new IntentFilter("com.fenrozo.action.search"));
	}

	private void initLocation() {
		mLocClient = new LocationClient(getApplicationContext());
		myListener = new MyLocationListenner();
		mLocClient.registerLocationListener(myListener);
	}

	@Override
	public void showPopwindow(View v) {
		// A new popup is built only when none is showing, so a second call while one is open does
		// nothing; -1 for width and height is MATCH_PARENT.
		if (popupWindow2 == null || !popupWindow2.isShowing()) {
			popupWindow2 = new PopupWindow(v, -1, -1);
			popupWindow2.setFocusable(true);
			popupWindow2.setBackgroundDrawable(new BitmapDrawable());
			popupWindow2.showAtLocation(v, Gravity.CENTER_HORIZONTAL, 0, 0);
			popupWindow2.setOnDismissListener(new PopupWindow.OnDismissListener() {
				@Override
				public void onDismiss() {
				}
			});
		}
	}

	/**
	 * Only the conflict and account-removed flags are written to outState, and super is not
	 * called, so no fragment or view state is saved by this activity.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		Logger.verbose("onSaveInstanceState");
		outState.putBoolean("isConflict", conflictShown);
		outState.putBoolean("account_removed", accountRemovedShown);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		Logger.verbose("onRestoreInstanceState");
	}

	@SuppressLint("Recycle")
	private void initSlidingMenu() {
		slidingMenu = (SlidingMenu) findViewById(R.id.slidingMenu);
		View leftView = getLayoutInflater().inflate(R.layout.aa_sliding_menu_left, null);
		slidingMenu.addLeftView(leftView, 0.8f);
		View rightView = getLayoutInflater().inflate(R.layout.aa_sliding_menu_right, null);
		slidingMenu.addRightView(rightView, 0.9f);
		View centerView = getLayoutInflater().inflate(R.layout.aa_sliding_menu_center, null);
		slidingMenu.setCenterView(centerView);
		slidingMenu.setSlideEnabled(true, false);
		// Only the business and left fragments go into the transaction, and commit runs
		// asynchronously, so their views exist only once the transaction has run.
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction tran = fm.beginTransaction();
		businessFragment = new BusinessFragment();
		tran.replace(R.id.frame_center, businessFragment);
		leftFragment = new LeftFragment();
		tran.replace(R.id.frame_left, leftFragment);
		rightFragment = new RightFragment();
		tran.commit();
		// Each opening of the left pane refreshes unread counts; isLeftShow lets onBackPressed
		// close that pane before anything else.
		slidingMenu.setOnLeftShowStateListener(new SlidingMenu.LeftShowStateListener() {
			@Override
			public void onLeftShowChanged(boolean isShow) {
				isLeftShow = isShow;
				if (isShow)
					refreshBusinessList();
			}
		});
	}

	public void setLeftWidth(int width) {
		slidingMenu.setLeftWidthToutch(width);
	}

	public void showLeft(View v) {
		slidingMenu.toggleLeft();
	}

	public void showRight(View v) {
		slidingMenu.toggleRight();
	}

	public void setCenterPage(int id, boolean isToLeft) {
		businessFragment.selectTab(id, isToLeft);
	}

	public void setLeftText(String text) {
		leftFragment.setHeadImage(text);
	}

	public void setLeftValue(String path) {
		leftFragment.setUserName(path);
	}

	public void setCenterIndex(int index) {
		businessFragment.updateNoticeButton(index);
	}

	public void handleExtras(Bundle extras) {
	}

	public void refreshCenterFragment() {
		businessFragment.refreshMemberList();
	}

	/**
	 * An incomplete profile blocks the submit with a toast only when isFocusRequest is true;
	 * otherwise isRightEnabled is called and its result is dropped.
	 */
	public void submitCenterData(boolean isFocusRequest) {
		if (businessFragment.isProfileIncomplete() && isFocusRequest) {
			ToastUtil.show(this, "请将数据填写完整");
		} else {
			businessFragment.isRightEnabled();
		}
	}

	public void setCenterText(String text) {
		businessFragment.setTitle(text);
	}

	public void setCenterEnabled(boolean b) {
		businessFragment.setProfileIncomplete(b);
	}

	public boolean isCenterFocused() {
		return businessFragment.isProfileIncomplete();
	}

	public void setCenterValue(int num) {
		businessFragment.setUnreadBadge(num);
	}

	boolean backPressedOnce = false;

	// 连按两次返回键退出
	@Override
	public void onBackPressed() {
		Logger.debug("centerFragment.getIsFouceUser():" + businessFragment.isProfileIncomplete());
		// Back handling in order: an incomplete profile blocks leaving with a toast; a true
		// isRightEnabled swallows the press; an open left pane is closed; otherwise two presses
		// within three seconds finish the activity. Example: a press at 0 s sets backPressedOnce
		// and a press at 2 s finishes, but after a press at 0 s the reset at 3 s clears the flag,
		// so a press at 4 s only shows the toast again.
		if (businessFragment.isProfileIncomplete()) {
			ToastUtil.show(MainActivity.this, "请将数据填写完整");
		} else if (businessFragment.isRightEnabled()) {
		} else {
			if (isLeftShow) {
				showLeft(null);
			} else if (backPressedOnce) {
				finish();
			} else {
				backPressedOnce = true;
				Toast.makeText(getApplicationContext(), "再按一次退出", Toast.LENGTH_SHORT).show();
				reset.sendEmptyMessageDelayed(0, 3000L);
			}
		}
	}

	/**
	 * Created while the activity is built on the main thread, so handleMessage runs on the UI
	 * thread, the same thread as onBackPressed that sets the flag.
	 */
	private Handler reset = new Handler() {
		public void handleMessage(android.os.Message msg) {
			backPressedOnce = false;
		};
	};

	@Override
	public void onResume() {
		super.onResume();
		if (isPause) {
		}
		// Each step here is undone in onStop: the activity is pushed and the event listener
		// registered, then popped and unregistered, so events reach it only while it is visible.
		com.easemob.easeui.controller.EaseUiHelper.getInstance().getNotifier().reset();
		com.easemob.easeui.EaseChatManager.getInstance().pushActivity(this);
		EMChatManager.getInstance().registerEventListener(this,
				new EMNotifierEvent.Event[] { EMNotifierEvent.Event.EventNewMessage, EMNotifierEvent.Event.EventOfflineMessage, EMNotifierEvent.Event.EventConversationListChanged });
		refreshBusinessList();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		isPause = true;
		// Location updates stop here and also on the first usable fix in MyLocationListenner.
		mLocClient.stop();
		EMChatManager.getInstance().unregisterEventListener(this);
		com.easemob.easeui.EaseChatManager.getInstance().popActivity(this);
	}

	private void loadCachedUserInfo() {
		LocationDao dao = new LocationDao(this);
		// The cached row for the session key holds a UserInfo under "content"; a missing row or
		// null value leaves currentUser as it was, and a failed cast is caught and printed.
		HashMap<String, Object> locationData = dao.getUserLocation(MyApplication.sessionKey);
		if (locationData != null) {
			try {
				UserInfo userInfo = (UserInfo) locationData.get("content");
				if (userInfo != null) {
					MyApplication.currentUser = userInfo;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	final void fetchUserInfo() {
		Logger.debug("getUserInfo");
		new ServerApi().getUserInfo(this, MyApplication.sessionId, MyApplication.sessionKey, new UserInfoCallback(MainActivity.this));
	}

	/**
	 * True when any of address, hobby, real_name or work is empty as judged by
	 * StringUtils.isEmpty; userInfo itself must not be null.
	 */
	private boolean hasIncompleteInfo(UserInfo userInfo) {
		return StringUtils.isEmpty(userInfo.address) || StringUtils.isEmpty(userInfo.hobby) || StringUtils.isEmpty(userInfo.real_name) || StringUtils.isEmpty(userInfo.work);
	}

	private BroadcastReceiver userInfoReceiver = new MainRefreshReceiver(this);

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 100 is handled here, and only result 101 switches the center tab; any other
		// request code goes to the share service's SSO handler when one exists for it. super is
		// called in every case.
		if (requestCode == 100) {
			if (resultCode == 101) {
				setCenterPage(11, false);
			}
		} else if (mController != null) {
			com.umeng.socialize.sso.UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(requestCode);
			if (ssoHandler != null) {
				ssoHandler.authorizeCallBack(requestCode, resultCode, data);
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	// 本地无数据时从服务器获取
	private void loadGroups() {
		LocationDao dao = new LocationDao(this);
		// Groups are fetched from the server when the cached entry is missing, its "content" list
		// is null or empty, or reading it throws; a non-empty cached list is only logged.
		HashMap<String, Object> bank_Data = dao.getBankCardLocation(MyApplication.sessionKey);
		if (bank_Data != null) {
			try {
				ArrayList mBankcards = (ArrayList) bank_Data.get("content");
				if (mBankcards != null && mBankcards.size() > 0) {
					Logger.info("" + mBankcards.toString());
				} else {
					fetchGroupsFromServer();
				}
			} catch (Exception e) {
				e.printStackTrace();
				fetchGroupsFromServer();
			}
		} else {
			fetchGroupsFromServer();
		}
	}

	private void fetchGroupsFromServer() {
		ServerApi api = new ServerApi();
		// Appending "" turns sessionId into the String this API takes.
		api.getCardList(MainActivity.this, MyApplication.sessionId + "", MyApplication.sessionKey, new NoOpCallback(MainActivity.this));
	}

	public void loadContacts() {
		ServerApi api = new ServerApi();
		api.getHxAccount(MainActivity.this, MyApplication.sessionId + "", MyApplication.sessionKey, new MainLoginCallback(this));
	}

	public void loginToHx() {
		System.out.println("---------loginToHx....");
		HxAccountInfo hxAccountInfo = MyApplication.hxAccountInfo;
		// Nothing happens unless both hx_id and hx_pwd are non-null and non-empty; an already
		// logged-in client skips the login and goes straight to loading groups.
		if (hxAccountInfo != null && hxAccountInfo.hx_id != null && !hxAccountInfo.hx_id.equals("") && hxAccountInfo.hx_pwd != null && !hxAccountInfo.hx_pwd.equals("")) {
			if (!EMChat.getInstance().isLoggedIn()) {
				String currentUsername = hxAccountInfo.hx_id;
				String currentPassword = hxAccountInfo.hx_pwd;
				EMChatManager.getInstance().login(currentUsername, currentPassword, new HxLoginCallback(MainActivity.this, hxAccountInfo));
			} else {
				try {
					loadGroupsFromHx();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	boolean groupsFetched = false;

	final void loadGroupsFromHx() {
		// The server request is skipped once groupsFetched is true; the flag is package-private,
		// so code outside this class can set it.
		if (!groupsFetched) {
			EMGroupManager.getInstance().asyncGetGroupsFromServer(new GroupSyncCallback(MainActivity.this));
		}
	}

	public void loadSettings() {
		new ServerApi().getRemarkNameList(MainActivity.this, MyApplication.sessionId + "", MyApplication.sessionKey, new ConversationListCallback(MainActivity.this));
	}

	boolean conflictShown;
	AlertDialog.Builder conflictDialogBuilder;
	AlertDialog conflictDialog;

	private void showConflictDialog() {
		// The flag is set before logout and before the dialog, so onNewIntent ignores a repeated
		// conflict intent and onSaveInstanceState records it even when the dialog cannot be shown.
		this.conflictShown = true;
		com.easemob.easeui.EaseChatManager.getInstance().logout(false, null);
		String st = getResources().getString(R.string.Logoff_notification);
		// The dialog is built and shown only while the activity is not finishing; the builder is
		// created once and reused on later calls.
		if (!MainActivity.this.isFinishing()) {
			try {
				if (conflictDialogBuilder == null)
					conflictDialogBuilder = new AlertDialog.Builder(MainActivity.this);
				conflictDialogBuilder.setTitle(st);
				conflictDialogBuilder.setMessage(R.string.connect_conflict);
				conflictDialogBuilder.setPositiveButton("重新登录", new DialogConfirmListener(MainActivity.this));

				conflictDialogBuilder.setCancelable(false);
				conflictDialog = conflictDialogBuilder.create();
				conflictDialog.show();
				// Set only after show() returns, so an exception while building or showing leaves
				// it false.
				conflictHandled = true;
			} catch (Exception e) {
				com.easemob.util.EMLog.e("Main", "---------color conflictBuilder error" + e.getMessage());
			}

		}
	}

	boolean accountRemovedShown;
	public boolean conflictHandled = false;
	private boolean removedHandled = false;

	AlertDialog.Builder removedDialogBuilder;
	AlertDialog removedDialog;

	/**
	 * 帳號被移除後的狀況
	 */
	private void showRemovedDialog() {
		// Same order as the conflict dialog: flag first, then logout, then a dialog shown only
		// while the activity is not finishing.
		this.accountRemovedShown = true;
		com.easemob.easeui.EaseChatManager.getInstance().logout(true, null);
		String st5 = getResources().getString(R.string.Remove_the_notification);
		if (!MainActivity.this.isFinishing()) {
			try {
				if (removedDialogBuilder == null)
					removedDialogBuilder = new android.app.AlertDialog.Builder(MainActivity.this);
				removedDialogBuilder.setTitle(st5);
				removedDialogBuilder.setMessage("此用户已被移除");
				removedDialogBuilder.setPositiveButton(R.string.ok, new ExitDialogListener(MainActivity.this));

				removedDialogBuilder.setCancelable(false);
				removedDialog = removedDialogBuilder.create();
				removedDialog.show();
				removedHandled = true;
			} catch (Exception e) {
				com.easemob.util.EMLog.e("Main", "---------color userRemovedBuilder error" + e.getMessage());
			}

		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// A conflict takes precedence, but only while its dialog has not been shown. Example:
		// conflict true with conflictShown true, and account_removed true with accountRemovedShown
		// false, skips the first branch and shows the removed dialog.
		if (intent.getBooleanExtra("conflict", false) && !conflictShown) {
			showConflictDialog();
		} else if (intent.getBooleanExtra("account_removed", false) && !accountRemovedShown) {
			showRemovedDialog();
		}
	}

	private LocalBroadcastManager localBroadcastManager;
	private BroadcastReceiver groupChangeReceiver;

	/**
	 * 注册联系人及群组变动广播接收者
	 */
	private void registerBroadcastReceiver() {
		// Contact and group changes come by local broadcast to GroupActionReceiver; on the
		// early-finish path in onCreate this never runs, which is why the unregister below checks
		// localBroadcastManager for null.
		localBroadcastManager = LocalBroadcastManager.getInstance(this);
		IntentFilter broadcastFilter = new IntentFilter();
		broadcastFilter.addAction("action_contact_changed");
		broadcastFilter.addAction("action_group_changed");
		groupChangeReceiver = new GroupActionReceiver(this);
		localBroadcastManager.registerReceiver(groupChangeReceiver, broadcastFilter);
	}

	private void unregisterBroadcastReceiver() {
		if (localBroadcastManager != null)
			localBroadcastManager.unregisterReceiver(groupChangeReceiver);
	};

	/**
	 * The chat SDK changed the groups: the group list screens reload.
	 */
	void refreshGroups() {
		// Sent with the context's sendBroadcast, not the local manager, so it reaches receivers
		// registered through registerReceiver.
		sendBroadcast(new Intent("groupChanged"));
	}

	public void refreshBusinessList() {
		businessFragment.refreshUnread();
	}

	@Override
	public void onEvent(EMNotifierEvent event) {
		// The listener is registered for three event types, but only new messages are acted on;
		// offline messages and conversation-list changes fall to the default branch.
		switch (event.getEvent()) {
		case EventNewMessage:
			EMMessage message = (EMMessage) event.getData();
			com.easemob.easeui.EaseChatManager.getInstance().getNotifier().onNewMsg(message);
			try {
				// A failure saving the sender's user data is only printed, so the member list and
				// unread counts are still refreshed.
				com.easemob.easeui.utils.UserUtils.saveUserFromMessage(message);
			} catch (Exception e) {
				e.printStackTrace();
			}
			refreshCenterFragment();
			refreshBusinessList();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		// After the early finish in onCreate, mLocClient was never created, so it is null-checked;
		// the two global receivers were registered before that return and can be unregistered
		// either way.
		if (mLocClient != null) {
			mLocClient.stop();
		}
		if (conflictDialogBuilder != null) {
			if (conflictDialog != null)
				conflictDialog.dismiss();
			conflictDialogBuilder = null;
		}
		if (removedDialog != null)
			removedDialog.dismiss();
		EMGroupManager.getInstance().removeGroupChangeListener(this);
		if (searchReceiver != null) {
			unregisterReceiver(searchReceiver);
		}
		if (userInfoReceiver != null) {
			unregisterReceiver(userInfoReceiver);
		}
		unregisterBroadcastReceiver();
		// Cleared before super.onDestroy so the static field never points at a destroyed activity.
		instance = null;
		super.onDestroy();
	}

	public class MyLocationListenner implements BDLocationListener {
		@Override
		public void onReceiveLocation(BDLocation location) {
			// A result with any of these three type codes is ignored and requests continue at the
			// 1000 ms scan interval; any other result stops the client, so each start sends at
			// most one address.
			if (location.getLocType() != 167 && location.getLocType() != 63 && location.getLocType() != 62) {
				mLocClient.stop();
				// The four address parts are joined with no separator, and this joined text is
				// handed to the callback with the DAO.
				String fullLocation = location.getProvince() + location.getCity() + location.getDistrict() + location.getStreet();
				LocationDao locationDao = new LocationDao(MainActivity.this);
				String location_get = locationDao.getLocationTextByKey(MyApplication.sessionKey);
				if (location_get != null && location_get.equals(fullLocation)) {

				}
				// Longitude and latitude are turned into strings by appending "" before being sent
				// with the address parts.
				new ServerApi().changeUserAddress(MainActivity.this,
						MyApplication.sessionId,
						location.getProvince(),
						location.getCity(),
						location.getDistrict(),
						location.getStreet(),
						location.getLongitude() + "",
						location.getLatitude() + "",
						new LocationSendCallback(this, locationDao, fullLocation));
			}
		}
	}

	private void startLocation() {
		// 设置定位参数
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); // 设置定位模式
		option.setCoorType("gcj02"); // 坐标类型gcj02
		option.setScanSpan(1000); // 设置发起定位请求的间隔时间为1000ms
		option.setIsNeedAddress(true); // 返回的定位结果包含地址信息
		option.setOpenGps(true); // 打开gps
		option.setLocationNotify(true);
		option.setIgnoreKillProcess(true);
		mLocClient.setLocOption(option);
		// start begins the periodic requests set by setScanSpan, and requestLocation asks for a
		// fix at once; results go to myListener.
		mLocClient.start();
		mLocClient.requestLocation();

	}

	// 群动变更 事件
	@Override
	public void onApplicationAccept(String groupId, String groupName, String accepter) {
	}

	// 群动变更 事件
	@Override
	public void onApplicationDeclined(String groupId, String groupName, String decliner, String reason) {
	}

	// 群动变更 事件
	@Override
	public void onApplicationReceived(String groupId, String groupName, String applicant, String reason) {
	}

	// 群动变更 事件
	@Override
	public void onGroupDestroy(String id, String groupName) {
		// 判斷是否登入
		if(MyApplication.hxAccountInfo==null){
			// Three cases: with no chat account loaded, the account is requested again; with an
			// account but no connection, login is retried; only when connected is the group
			// removed locally.
			if (null != MainActivity.instance) {
				MainActivity.instance.loadContacts();
			}
		} else {
			if(!com.easemob.easeui.EaseChatManager.getInstance().isConnected()) {
				if (null != MainActivity.instance) {
					MainActivity.instance.loginToHx();
				}
			} else {
				// 先判斷是否為owner
				String currentHxId = MyApplication.hxAccountInfo.hx_id;
				// getGroup(id) is dereferenced directly, so the group must still be known to the
				// chat SDK here; the group is removed only when its owner differs from the current
				// chat id.
				String currentHx = EMGroupManager.getInstance().getGroup(id).getOwner();
				if (!currentHx.equals(currentHxId)) {
					// removeGroup
					LocationDao dao = new LocationDao(MainActivity.this);
					dao.deleteGroupInfo(id);
					// clear and addAll refill the same list object, so code holding a reference to
					// MyApplication.groupList sees the new contents.
					MyApplication.groupList.clear();
					MyApplication.groupList.addAll(dao.getAllGroupInfo());
					sendBroadcast(new Intent("groupChanged").putExtra("groupId", id));
				}
			}
		}
	}

	// 群动变更 事件
	@Override
	public void onInvitationAccpted(String id, String inviter, String reason) {
	}

	// 群动变更 事件
	@Override
	public void onInvitationDeclined(String groupId, String invitee, String reason) {
	}

	// 群动变更 事件
	@Override
	public void onInvitationReceived(String id, String groupName, String inviter, String reason) {
		// insert group.db
		LocationDao dao = new LocationDao(MainActivity.this);
		// The group is saved locally as soon as an invitation arrives, before any accept, and the
		// shared list is reloaded from the table.
		dao.saveGroupInfo(new GroupInfo(id, 0));
		MyApplication.groupList.clear();
		MyApplication.groupList.addAll(dao.getAllGroupInfo());
		sendBroadcast(new Intent("groupChanged").putExtra("groupId", id));
	}

	// 群動變更 事件
	@Override
	public void onUserRemoved(String id, String groupName) {
		// removeGroup
		LocationDao dao = new LocationDao(MainActivity.this);
		// Unlike onGroupDestroy, this path removes the group without checking login, connection or
		// ownership.
		dao.deleteGroupInfo(id);
		MyApplication.groupList.clear();
		MyApplication.groupList.addAll(dao.getAllGroupInfo());
		sendBroadcast(new Intent("groupChanged").putExtra("groupId", id));
	}

}
