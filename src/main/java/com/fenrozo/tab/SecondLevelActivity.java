/*
 * Shows one of many screens, picked by an integer type from the launching Intent, by putting the
 * matching TabFragment into the content container and setting up the title bar's right-hand
 * controls. Fragments and listener classes call back into its package-visible methods. These share
 * an advert through the Umeng social SDK, add or cancel an advert collection, and report share
 * statistics. Those calls use the static MyApplication.advertInfo, sessionId and sessionKey. A
 * single popupWindow field is reused by both popup methods. For the withdrawal and add-bank
 * screens, result code 101 goes back to the caller on back press and when a child activity reports
 * 101 for request 100.
 */
package com.fenrozo.tab;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenrozo.tab.api.ServerApi;
import com.fenrozo.tab.entry.ShareInfo;
import com.fenrozo.tab.fragment.AboutFragment;
import com.fenrozo.tab.fragment.AddBankFragment;
import com.fenrozo.tab.fragment.AdvertDetailFragment;
import com.fenrozo.tab.fragment.BankCardFragment;
import com.fenrozo.tab.fragment.GetMoneyWeixinFragment;
import com.fenrozo.tab.fragment.GetmoneyFragment;
import com.fenrozo.tab.fragment.HobbyListFragment;
import com.fenrozo.tab.fragment.IncomeDetailFragment;
import com.fenrozo.tab.fragment.IncomeFragment;
import com.fenrozo.tab.fragment.MoneyTypeFragment;
import com.fenrozo.tab.fragment.NoticeDetailFragment;
import com.fenrozo.tab.fragment.NoticeListFragment;
import com.fenrozo.tab.fragment.OpenAdvertFragment;
import com.fenrozo.tab.fragment.SearchFragment;
import com.fenrozo.tab.fragment.SellerDetailFragment;
import com.fenrozo.tab.fragment.SetFragment;
import com.fenrozo.tab.fragment.ShareFragment;
import com.fenrozo.tab.fragment.SuggestDetailFragment;
import com.fenrozo.tab.fragment.SuggestFragment;
import com.fenrozo.tab.fragment.SuggestListFragment;
import com.fenrozo.tab.fragment.TabFragment;
import com.fenrozo.tab.fragment.UpdatePhoneFragment;
import com.fenrozo.tab.fragment.UpdatePwdFragment;
import com.fenrozo.tab.fragment.UserHomeFragment;
import com.fenrozo.tab.fragment.UserInfoFragment;
import com.fenrozo.tab.fragment.WebEveryOneAgentFragment;
import com.fenrozo.tab.fragment.WebFragment;
import com.fenrozo.tab.fragment.WebMSBFragment;
import com.fenrozo.tab.fragment.WeiXinListFragment;
import com.fenrozo.tab.fragment.WorkAddrFragment;
import com.fenrozo.tab.util.LoadingDialog;
import com.sdcl.util.ToastUtil;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

/**
 * The host activity behind every second-level screen; the type constants below are the values
 * callers put under EXTRA_FRAGMENT_TYPE.
 */
public class SecondLevelActivity extends FragmentActivity {
	ImageView rightImage;
	private UMSocialService shareService;
	/**
	 * While true, shareTo returns at once without building or posting any share content.
	 */
	boolean shareInProgress;
	ShareInfo shareInfo;
	private View sharePopupView;
	/**
	 * Codes 25 to 28 carry on the 0 to 24 numbering declared further down and are handled by the
	 * same switch in showFragment.
	 */
	public static final int SUGGEST_DETAIL_TYPE = 25;
	public static final int SUGGEST_TYPE =26;
	public static final int ABOUT_TYPE =27;
	public static final int GET_MONEY_WEIXIN_TYPE = 28;
	private LinearLayout rightLayout;

	/**
	 * Intent extra keys and broadcast action strings exposed for other classes to use.
	 */
	public final static String EXTRA_SEARCH_TYPE = "com.fenrozo.search.type";
	public final static String EXTRA_SEARCH_TYPE_ADV = "com.fenrozo.search.type.adv";
	public final static String EXTRA_SEARCH_TYPE_SELLER = "com.fenrozo.search.type.seller";
	public final static String ACTION_ADV_NUM = "com.fenrozo.action.type.advnum";
	public final static String ACTION_USER_INFO = "com.fenrozo.action.type.userInfo";
	public final static String ACTION_USER_NAME = "com.fenrozo.action.type.userName";
	public final static String ACTION_USER_HEAD = "com.fenrozo.action.type.userHead";
	
	public final static String ACTION_SEARCH = "com.fenrozo.action.search";
	public final static String ACTION_SEARCH_TYPE_ID = "com.fenrozo.action.search.typeid";
	public final static String ACTION_SEARCH_CITYS = "com.fenrozo.action.search.citys";
	public final static String ACTION_SEARCH_UNREAD_NUM = "com.fenrozo.action.search.unreadnum";
	public final static String ACTION_SEARCH_USER_INFO_FINISH = "com.fenrozo.action.search.userInfoisFinish";
	public final static String ACTION_SEARCH_LEFT_USER_NAME = "com.fenrozo.action.search.leftUserName";
	public final static String ACTION_SEARCH_LEFT_USER_HEAD = "com.fenrozo.action.search.leftUserHead";

	private TextView titleTextView;
	private TextView rightTextView;
	/**
	 * Assigned in onCreate and used by showSharePopup to inflate the share layout, so it is null
	 * before onCreate runs.
	 */
	public LayoutInflater layoutInflater = null;

	public final static int DEFAULT_FRAGMENT_TYPE = 0;
	/**
	 * Holds the same value as NOTICE_DETAIL_TYPE, so both names select NoticeDetailFragment.
	 */
	public final static int NOTICE_DETAIL_TYPE_ALT = 1;
	public final static String EXTRA_FRAGMENT_TYPE = "com.fenrozo.fragment.type";
	/**
	 * Read once in onCreate; onBackPressed and onActivityResult check it later to decide which
	 * result code or broadcasts to send.
	 */
	private int fragmentType;
	public final static int NOTICE_LIST_TYPE = 0;
	public final static int NOTICE_DETAIL_TYPE = 1;
	public final static int MONEY_TYPE = 2;
	public final static int WEIXIN_LIST_TYPE = 3;
	public final static int GET_MONEY_TYPE = 4;
	public final static int BANK_CARD_TYPE = 5;
	public final static int SHARE_TYPE = 6;
	public final static int USER_INFO_TYPE = 7;
	public final static int SEARCH_TYPE = 8;
	public final static int WEB_EVERYONE_AGENT_TYPE = 9;
	public final static int OPEN_ADVERT_TYPE = 10;
	public final static int SELLER_DETAIL_TYPE = 11;
	public final static int ADVERT_DETAIL_TYPE = 12;
	public final static int USER_HOME_TYPE = 13;
	public final static int WORK_ADDR_TYPE = 14;
	public final static int HOBBY_LIST_TYPE = 15;
	public final static int INCOME_TYPE = 16;
	public final static int INCOME_DETAIL_TYPE = 17;
	public final static int WEB_MSB_TYPE = 18;
	public final static int WEB_TYPE = 19;
	public final static int ADD_BANK_TYPE = 20;
	public final static int SET_TYPE = 21;
	public final static int UPDATE_PHONE_TYPE = 22;
	public final static int UPDATE_PWD_TYPE = 23;
	public final static int SUGGEST_LIST_TYPE =24;
	/**
	 * Shared by showPopwindow and showPopwindowPWD; each builds a new window only when none is
	 * showing, so a second call while a popup is visible does nothing.
	 */
	public PopupWindow popupWindow;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.at_base_layout);
		/**
		 * 加载view布局管理器
		 */
		layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Fetched here for every screen type, so onActivityResult can forward SSO callbacks even
		// on screens that never call initShareSdk.
		shareService  = com.umeng.socialize.controller.UMServiceFactory.getUMSocialService("com.umeng.share");
		rightImage = (ImageView) findViewById(R.id.all_title_tabar_title_right_img);
		titleTextView = (TextView) findViewById(R.id.all_title_tabar_title_txt);
		rightTextView = (TextView) findViewById(R.id.all_title_tabar_title_right_txt);
		// showFragment makes this text visible only for MONEY_TYPE.
		rightTextView.setOnClickListener(new IncomeDetailClickListener(this));
		rightLayout= (LinearLayout) findViewById(R.id.all_title_tabar_title_right_ll);
		// Hidden by default; showFragment makes it visible only for ADVERT_DETAIL_TYPE and
		// SUGGEST_LIST_TYPE.
		rightLayout.setVisibility(View.INVISIBLE);
		rightLayout.setOnClickListener(new TitleRightClickListener(this));
		Intent intent = getIntent();
		// With no extra this falls back to 0, which equals NOTICE_LIST_TYPE, so a bare Intent
		// opens the notice list.
		fragmentType = intent.getIntExtra(
				SecondLevelActivity.EXTRA_FRAGMENT_TYPE,
				SecondLevelActivity.DEFAULT_FRAGMENT_TYPE);
		// Must run after the title views above are looked up, because several cases in
		// showFragment change their visibility and image.
		showFragment(fragmentType);
		//返回
		LinearLayout titleLeftLayout = (LinearLayout) findViewById(R.id.all_title_tabar_title_left_ll);
		titleLeftLayout.setOnClickListener(new SecondLevelBackClickListener(this));
		ImageView leftImage = (ImageView) findViewById(R.id.all_title_tabar_title_left_iv);
		leftImage.setImageResource(R.drawable.icon_title_right_normal);
	}

	@Override
	public void onBackPressed() {
		// Types 4, 20 and 28 return result 101 to the caller. Advert detail sends two refresh
		// broadcasts, and notice detail and suggest detail each send one. Any other type closes
		// without setting a result.
		switch (fragmentType) {
		case GET_MONEY_TYPE:
			setResult(101);
			break;
		case ADD_BANK_TYPE:
			setResult(101);
			break;
		case GET_MONEY_WEIXIN_TYPE:
			setResult(101);
			break;
		case ADVERT_DETAIL_TYPE:
			sendBroadcast(new Intent("action_collection"));//收藏列表刷新
			sendBroadcast(new Intent("action_recvMyCenter"));//我的中心刷新
			break;
		case NOTICE_DETAIL_TYPE:
			sendBroadcast(new Intent("action_recvMyCenter"));
			break;
		case SUGGEST_DETAIL_TYPE:
			sendBroadcast(new Intent("action_recvMyCenter"));
			break;
		}
		// Called instead of super.onBackPressed, so back always closes the whole activity.
		finish();
	}

	/**
	 * Overloads Activity.setTitle with a String parameter and only sets the custom title bar text,
	 * not the window title.
	 */
	public void setTitle(String pTitle) {
		titleTextView.setText(pTitle);
	}

	private void showFragment(int pFragmentType) {
		TabFragment ft = null;
		switch (pFragmentType) {
		case NOTICE_LIST_TYPE:
			ft = new NoticeListFragment();
			break;
		case NOTICE_DETAIL_TYPE:
			ft = new NoticeDetailFragment();
			break;
		case MONEY_TYPE:
			ft = new MoneyTypeFragment();
			// For this screen the right side shows the text view rather than the image.
			rightLayout.setVisibility(View.INVISIBLE);
			rightImage.setVisibility(View.INVISIBLE);
			rightTextView.setVisibility(View.VISIBLE);
			break;
		case WEIXIN_LIST_TYPE:
			ft = new WeiXinListFragment();
			break;
		case GET_MONEY_TYPE:
			ft = new GetmoneyFragment();
			break;
		case GET_MONEY_WEIXIN_TYPE:
			ft = new GetMoneyWeixinFragment();
			break;
		case BANK_CARD_TYPE:
			ft = new BankCardFragment();
			break;
		case SHARE_TYPE:
			ft = new ShareFragment();
			break;
		case USER_INFO_TYPE:
			ft = new UserInfoFragment();;
			break;
		case SEARCH_TYPE:
			ft = new SearchFragment();
			break;
		case WEB_EVERYONE_AGENT_TYPE:
			ft = new WebEveryOneAgentFragment();
			break;
		case OPEN_ADVERT_TYPE:
			ft = new OpenAdvertFragment();
			break;
		case SELLER_DETAIL_TYPE:
			ft = new SellerDetailFragment();
			break;
		case ADVERT_DETAIL_TYPE:
			ft = new AdvertDetailFragment();
			rightLayout.setVisibility(View.VISIBLE);
			rightImage.setVisibility(View.VISIBLE);
			rightImage.setImageResource(R.drawable.icon_share);
			// The tag records the drawable id currently shown, so it can be read back from the
			// view later.
			rightImage.setTag(R.drawable.icon_share);
			// Looks the share service up again and turns on SDK logging before the advert screen
			// can share.
			initShareSdk();
			break;
		case USER_HOME_TYPE:
			ft = new UserHomeFragment();
			break;
		case WORK_ADDR_TYPE:
			ft = new WorkAddrFragment();
			break;
		case HOBBY_LIST_TYPE:
			ft = new HobbyListFragment();
			break;
		case INCOME_TYPE:
			ft = new IncomeFragment();
			break;
		case INCOME_DETAIL_TYPE:
			ft = new IncomeDetailFragment();
			break;
		case WEB_MSB_TYPE:
			ft = new WebMSBFragment();
			break;
		case WEB_TYPE:
			ft = new WebFragment();
			break;
		case ADD_BANK_TYPE:
			ft = new AddBankFragment();
			break;
		case SET_TYPE:
			ft = new SetFragment();
			break;
		case UPDATE_PHONE_TYPE:
			ft = new UpdatePhoneFragment();
			break;
		case UPDATE_PWD_TYPE:
			ft =new UpdatePwdFragment();
			break;
		case SUGGEST_LIST_TYPE:
			ft = new SuggestListFragment();
			rightLayout.setVisibility(View.VISIBLE);
			rightImage.setVisibility(View.VISIBLE);
			// Same right-side image slot as the advert screen, with a different icon and tag.
			rightImage.setImageResource(R.drawable.suggest);
			rightImage.setTag(R.drawable.suggest);
			break;
		case SUGGEST_DETAIL_TYPE:
			ft = new SuggestDetailFragment();
			break;
		case SUGGEST_TYPE:
			ft = new SuggestFragment();
			break;
		case ABOUT_TYPE:
			ft = new AboutFragment();
			break;
		default:
			break;
		}
		// fragment manager
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ac = fm.beginTransaction();
		ac.replace(R.id.at_fragment_layout, ft);
		// The transaction is not added to the back stack, so one fragment fills the activity for
		// its whole life.
		ac.commit();
	}

	/**
	 * Despite its name, this toggles collection: optType 0 adds the advert to the collection and
	 * any other value cancels it. In both cases the loading dialog is handed to the response
	 * handler.
	 */
	final void sendShareRequest(String advId, int optType) {
		LoadingDialog dialog = new LoadingDialog(this);
		dialog.show();
		ServerApi api = new ServerApi();
		if (optType==0) {
			api.addAdCollect(this,MyApplication.sessionId, advId,MyApplication.sessionKey, new CollectSuccessHandler(this, dialog));			
		}else {
			api.cancelAdCollect(this, MyApplication.sessionId, advId,MyApplication.sessionKey, new CancelCollectHandler(this, dialog));
		}
	}

	/**
	 * Counts a share of the advert on the server; only failures are shown.
	 */
	final void statisticAdvertInfo(String adId) {
		new ServerApi().adShareStatistics(this, MyApplication.sessionId, adId, MyApplication.sessionKey, new ErrorToastHandler(this));
	}

	/**
	 * Shows a loading dialog and requests the current session's share info; the dialog and the
	 * response both go to ShareInfoResponseHandler.
	 */
	private void loadNoticeData() {
		LoadingDialog dialog = new LoadingDialog(this);
		dialog.show();
		ServerApi api = new ServerApi();
  	  	api.myShareInfo(this, MyApplication.sessionId,MyApplication.sessionKey, new ShareInfoResponseHandler(this, dialog));	
	}

	private void initShareSdk() {
		  // Turns on the Umeng SDK's own logging. If the lookup below throws, the trace is printed
		  // and the service obtained in onCreate stays in use.
		  com.umeng.socialize.utils.Log.LOG = true;
		  try {
			shareService  = com.umeng.socialize.controller.UMServiceFactory.getUMSocialService("com.umeng.share");
		} catch (Exception e) {
			e.printStackTrace();
		}
	  }

	TextView collectTextView;
	final void showSharePopup() {
		
		// The popup view is inflated and wired only once and then reused, so collectTextView is
		// non-null after the first call.
		if (sharePopupView == null) {
			sharePopupView = layoutInflater.inflate(R.layout.pop_share, null);
			((ImageView) sharePopupView.findViewById(R.id.share_wx_iv)).setOnClickListener(new ShareToClickListener(this));
			((ImageView) sharePopupView.findViewById(R.id.share_wx_f_iv)).setOnClickListener(new ShareToSecondClickListener(this));
			collectTextView = (TextView) sharePopupView.findViewById(R.id.ad_collect_tv);
			collectTextView.setOnClickListener(new CollectClickListener(this));
			sharePopupView.setOnTouchListener(new PopupTouchListener(this));
		}
		// The label is refreshed on every call from is_collect: 1 shows "取消收藏" on the orange
		// background, and anything else shows "收藏" on red. With no advert, the label keeps its
		// previous state.
		if (MyApplication.advertInfo!=null) {
			try {
				//是否收藏，是1，不是0
				if (MyApplication.advertInfo.is_collect==1) {
					collectTextView.setText("取消收藏");
					collectTextView.setBackgroundResource(R.drawable.aa_btn_orange_bg);
				}else{
					collectTextView.setText("收藏");
					collectTextView.setBackgroundResource(R.drawable.aa_btn_red_bg);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		showPopwindow(sharePopupView);
	}

	/**
	 * Builds the content for the requested target and posts it through ShareListener.
	 */
	void shareTo(int type) { 
		if (shareInProgress) {
			return;
		}
		 // Runs before the missing-advert check; buildShareContent returns early by itself when
		 // there is no advert.
		 buildShareContent(type);
		 com.umeng.socialize.bean.SHARE_MEDIA platform = com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN;
		 // Type 0 shares to WEIXIN and any other value to WEIXIN_CIRCLE; for example, type 1 picks
		 // the circle target and builds CircleShareContent.
		 if (type!=0) {
			 platform = com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN_CIRCLE;
		}
		if (isUserInfoMissing()) {
			ToastUtil.show(getApplicationContext(), "未获取到分享内容");
		}else {
			shareService.postShare(SecondLevelActivity.this,platform,
					  new ShareListener(this));
		}
	}

	/**
	 * Looks only at MyApplication.advertInfo; a null advert counts as missing.
	 */
	private boolean isUserInfoMissing() {
		 if(MyApplication.advertInfo == null){
			 return true;
		 }
		return false;
	}

	private void buildShareContent(int type) {
		
		// Nothing is shared without an advert, and shareTo reports this with a toast.
		if (MyApplication.advertInfo==null) {
			return;
		}
		// Image, link and title all come from the static advert currently held by MyApplication.
		String shareImg =MyApplication.advertInfo.share_img;
		UMImage localImage = new UMImage(this,""+shareImg);
		String url = MyApplication.advertInfo.share_link;
		String title = "" + MyApplication.advertInfo.ad_title;
		// The circle content gets the title as its text too; the plain content carries only the
		// title.
		String summarize = title;
        if (type==0) {
			WeiXinShareContent weixinContent = new WeiXinShareContent();
			weixinContent.setTitle(title);
			weixinContent.setTargetUrl(url);
			weixinContent.setShareImage(localImage);
			// The content stored here is what postShare sends next, so it must be set before
			// shareTo posts.
			shareService.setShareMedia(weixinContent);
		}else {
			CircleShareContent circleMedia = new CircleShareContent();
			circleMedia.setTitle(title);
			circleMedia.setShareContent(summarize);
			circleMedia.setTargetUrl(url);
			circleMedia.setShareImage(localImage);
			shareService.setShareMedia(circleMedia);
		}
	}

	/**
	 * Differs from showPopwindow by asking for the input method and resizing for the soft
	 * keyboard, with no dimming or animation.
	 */
	public void showPopwindowPWD(View parent) {
		if (popupWindow == null || !popupWindow.isShowing()) {
			popupWindow = new PopupWindow(parent, ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.FILL_PARENT);
			popupWindow.setFocusable(true);
			// A non-null background lets the PopupWindow be dismissed by outside touches and the
			// back key on older platform versions.
			popupWindow.setBackgroundDrawable(new BitmapDrawable()); // pop窗口的背景
			popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
			popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
			popupWindow.showAtLocation(parent, Gravity.CENTER_HORIZONTAL, 0, 0);
			// The dismiss listener is attached after the popup is shown.
			popupWindow.setOnDismissListener(new PopupDismissResetListener(this));
		}
	}

	public void showPopwindow(View parent) {
		
		if (popupWindow == null || !popupWindow.isShowing()) {
			popupWindow = new PopupWindow(parent, ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.FILL_PARENT);
			popupWindow.setFocusable(true);
			popupWindow.setBackgroundDrawable(new BitmapDrawable()); // pop窗口的背景
			popupWindow.setAnimationStyle(R.style.AnimBottom);
			
			// Dims the activity window to 60% alpha while the popup is up;
			// PopupDismissAlphaListener is attached to handle the dismiss.
			WindowManager.LayoutParams lp = getWindow().getAttributes();
			lp.alpha = 0.6f;
			getWindow().setAttributes(lp);
			popupWindow.showAtLocation(parent, Gravity.CENTER_HORIZONTAL, 0, 0);
			popupWindow.setOnDismissListener(new PopupDismissAlphaListener(this));
		}
	}
	
	public void hideKeyboard() {
		try {
			InputMethodManager m = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			// getCurrentFocus returns null when no view has focus. The resulting exception is
			// caught and printed, so the call then does nothing.
			m.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void delayedAction() {
		// The Handler binds to the calling thread's looper, so a call from the UI thread runs
		// ShowKeyboardRunnable there about 100 ms later.
		Handler mHandler = new Handler();
		mHandler.postDelayed(new ShowKeyboardRunnable(this), 100);
	}

	private void requestSearch(String content) {
		ServerApi api = new ServerApi();
		// Passes content in the advert-id position of the share-statistics call, exactly as
		// statisticAdvertInfo does.
		api.adShareStatistics(this, MyApplication.sessionId, content ,MyApplication.sessionKey, new ErrorToastHandler(this));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 100 with result 101 closes this screen. Only the withdrawal types pass 101 on to
		// their own caller; other result codes for request 100 are ignored.
		if (requestCode == 100) {
			if (resultCode == 101) {
				if (fragmentType == GET_MONEY_TYPE || fragmentType == GET_MONEY_WEIXIN_TYPE) {
					setResult(101);
				}
				finish();
			}
		} else if (shareService!=null) {
			// Any other request code goes to the Umeng SSO handler registered for that code, if
			// there is one.
			com.umeng.socialize.sso.UMSsoHandler ssoHandler = shareService.getConfig().getSsoHandler(requestCode);
			if (ssoHandler != null) {
				ssoHandler.authorizeCallBack(requestCode, resultCode, data);
			}
		}
	}

}
