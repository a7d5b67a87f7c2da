package com.fenrozo.tab.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.fenrozo.tab.MainActivity;
import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.R;
import com.fenrozo.tab.SecondLevelActivity;
import com.fenrozo.tab.api.ServerApi;
import com.fenrozo.tab.entry.ShareInfo;
import com.fenrozo.tab.util.LoadingDialog;
import com.sdcl.util.ToastUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

/**
 * Centre of the main screen: a title bar, the page of the chosen bottom tab (my centre, members,
 * adverts, merchants) and, for members and adverts, a row that picks their sub-page.
 * <p>
 * Page ids for selectTab are tab * 10 + page, both counted from 1 in the order of the bottom bar:
 * 11 my centre; 21 chats, 22 friends, 23 groups; 31 all adverts, 32 my adverts, 33 collected;
 * 41 merchants.
 */
public class BusinessFragment extends TabFragment implements View.OnClickListener {
	private static final int TAB_MY_CENTER = 0;
	private static final int TAB_MEMBERS = 1;
	private static final int TAB_ADVERTS = 2;
	private static final int TAB_MERCHANTS = 3;
	private static final String[] TAB_NAMES = { "我的", "成员", "广告", "商家" };
	private static final String[][] PAGE_NAMES = { null, { "聊天", "好友", "名师圈" },
			{ "全部广告", "我的广告", "我的收藏" }, null };

	MainActivity activity;
	boolean sharing;
	ShareInfo shareInfo;
	View newMsgDot;

	private TabFragment[] tabs;
	private MyMemberFragment memberFragment;
	private GetAdvertFragment advertFragment;
	private int currentTab = -1;
	// The members tab opens on friends, the page MyMemberFragment's FragmentSwitcher adds first.
	private int[] currentPage = { 0, 1, 0, 0 };
	private boolean profileIncomplete;

	private TextView titleText;
	private TextView noticeText;
	private ImageView shareImage;
	private TextView searchText;
	private View pageBar;
	private TextView[] tabTexts = new TextView[4];
	private TextView[] pageTexts = new TextView[3];
	private View sharePopupView;
	private TextView collectTextView;
	private UMSocialService shareService;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(getLayoutResId(), container, false);
		titleText = (TextView) view.findViewById(R.id.all_title_tabar_title_txt);
		shareImage = (ImageView) view.findViewById(R.id.all_title_tabar_title_right_img);
		shareImage.setOnClickListener(this);
		searchText = (TextView) view.findViewById(R.id.af_business_search_txt);
		searchText.setOnClickListener(this);
		noticeText = (TextView) view.findViewById(R.id.all_title_tabar_title_right_txt);
		noticeText.setOnClickListener(this);
		newMsgDot = view.findViewById(R.id.btn_unread);
		pageBar = view.findViewById(R.id.af_business_page_ll);
		pageTexts[0] = (TextView) view.findViewById(R.id.af_business_page1_txt);
		pageTexts[1] = (TextView) view.findViewById(R.id.af_business_page2_txt);
		pageTexts[2] = (TextView) view.findViewById(R.id.af_business_page3_txt);
		tabTexts[TAB_MY_CENTER] = (TextView) view.findViewById(R.id.at_business_mycenter_tv);
		tabTexts[TAB_MEMBERS] = (TextView) view.findViewById(R.id.at_business_team_tv);
		tabTexts[TAB_ADVERTS] = (TextView) view.findViewById(R.id.at_business_get_tv);
		tabTexts[TAB_MERCHANTS] = (TextView) view.findViewById(R.id.at_business_open_tv);
		for (TextView page : pageTexts) {
			page.setOnClickListener(this);
		}
		view.findViewById(R.id.at_business_mycenter_linear).setOnClickListener(this);
		view.findViewById(R.id.at_business_team_linear).setOnClickListener(this);
		view.findViewById(R.id.at_business_get_linear).setOnClickListener(this);
		view.findViewById(R.id.at_business_open_linear).setOnClickListener(this);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		activity = (MainActivity) getActivity();
		shareService = UMServiceFactory.getUMSocialService("com.umeng.share");
		memberFragment = new MyMemberFragment();
		advertFragment = new GetAdvertFragment();
		tabs = new TabFragment[] { new MyCenterFragment(), memberFragment, advertFragment, new SellerFragment() };
		selectTab(11, false);
	}

	@Override
	public String getTitle() {
		return titleText.getText().toString();
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.af_business_frag_layout;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.all_title_tabar_title_right_img:
			loadShareInfo();
			break;
		case R.id.af_business_search_txt:
			activity.startActivity(new Intent(activity, SecondLevelActivity.class).putExtra(
					SecondLevelActivity.EXTRA_FRAGMENT_TYPE, SecondLevelActivity.SEARCH_TYPE).putExtra(
					SecondLevelActivity.EXTRA_SEARCH_TYPE, currentTab == TAB_ADVERTS ? SecondLevelActivity.EXTRA_SEARCH_TYPE_ADV
							: SecondLevelActivity.EXTRA_SEARCH_TYPE_SELLER));
			break;
		case R.id.all_title_tabar_title_right_txt:
			activity.startActivity(new Intent(activity, SecondLevelActivity.class).putExtra(
					SecondLevelActivity.EXTRA_FRAGMENT_TYPE, SecondLevelActivity.NOTICE_LIST_TYPE));
			break;
		case R.id.af_business_page1_txt:
			selectTab((currentTab + 1) * 10 + 1, true);
			break;
		case R.id.af_business_page2_txt:
			selectTab((currentTab + 1) * 10 + 2, false);
			break;
		case R.id.af_business_page3_txt:
			selectTab((currentTab + 1) * 10 + 3, false);
			break;
		case R.id.at_business_mycenter_linear:
			clickTab(TAB_MY_CENTER);
			break;
		case R.id.at_business_team_linear:
			clickTab(TAB_MEMBERS);
			break;
		case R.id.at_business_get_linear:
			clickTab(TAB_ADVERTS);
			break;
		case R.id.at_business_open_linear:
			clickTab(TAB_MERCHANTS);
			break;
		}
	}

	/**
	 * A bottom tab reopens the page it showed last. An incomplete profile keeps the user where he is.
	 */
	private void clickTab(int tab) {
		if (profileIncomplete) {
			ToastUtil.show(activity, "请将数据填写完整");
			return;
		}
		selectTab((tab + 1) * 10 + currentPage[tab] + 1, tab < currentTab);
	}

	public void selectTab(int id, boolean isToLeft) {
		int tab = id / 10 - 1;
		int page = id % 10 - 1;
		currentPage[tab] = page;
		if (tab != currentTab) {
			currentTab = TabFragment.switchFragment(R.id.at_business_frag_linear, activity, tabs, tab, currentTab,
					isToLeft);
			for (int i = 0; i < tabTexts.length; i++) {
				tabTexts[i].setTextColor(i == tab ? 0xffff8a00 : 0xff666666);
			}
			String title = tabs[tab].getTitle();
			setTitle(title.equals("") ? TAB_NAMES[tab] : title);
			shareImage.setVisibility(tab == TAB_ADVERTS ? View.VISIBLE : View.INVISIBLE);
			searchText.setVisibility(tab == TAB_ADVERTS || tab == TAB_MERCHANTS ? View.VISIBLE : View.INVISIBLE);
		}
		// A page just added has no view yet and opens on its first sub-page by itself.
		if (tabs[tab].getView() != null) {
			if (tab == TAB_MEMBERS) {
				memberFragment.selectTab(page);
			} else if (tab == TAB_ADVERTS) {
				advertFragment.selectTab(page);
			}
		}
		if (PAGE_NAMES[tab] == null) {
			pageBar.setVisibility(View.GONE);
		} else {
			pageBar.setVisibility(View.VISIBLE);
			for (int i = 0; i < pageTexts.length; i++) {
				pageTexts[i].setText(PAGE_NAMES[tab][i]);
				pageTexts[i].setTextColor(i == page ? 0xffff8a00 : 0xff666666);
			}
		}
	}

	/**
	 * Unread notices on the title's notice button, which opens the notice list; 0 means none.
	 */
	public void updateNoticeButton(int count) {
		noticeText.setText(count > 0 ? "消息(" + count + ")" : "消息");
	}

	/**
	 * New chat messages: the conversation list reloads. May be called off the UI thread.
	 */
	public void refreshMemberList() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (memberFragment.getView() != null) {
					memberFragment.refreshChats();
				}
			}
		});
	}

	/**
	 * The adverts filter was confirmed: 全部广告 loads its first page again with it.
	 */
	public void reloadAdverts() {
		advertFragment.loadFirstPage(1);
	}

	public boolean isProfileIncomplete() {
		return profileIncomplete;
	}

	public void setProfileIncomplete(boolean incomplete) {
		this.profileIncomplete = incomplete;
	}

	/**
	 * Back closes the share popup first; true when it did.
	 */
	public boolean isRightEnabled() {
		if (activity.popupWindow2 != null && activity.popupWindow2.isShowing()) {
			activity.popupWindow2.dismiss();
			return true;
		}
		return false;
	}

	public void setTitle(String title) {
		titleText.setText(title);
	}

	/**
	 * Number of unread adverts, shown on the adverts tab.
	 */
	public void setUnreadBadge(int num) {
		tabTexts[TAB_ADVERTS].setText(num > 0 ? TAB_NAMES[TAB_ADVERTS] + "(" + num + ")"
				: TAB_NAMES[TAB_ADVERTS]);
	}

	/**
	 * Shows the dot on the members tab while chat messages are unread. May be called off the UI thread.
	 */
	public void refreshUnread() {
		activity.runOnUiThread(new BusinessVisibilityTask(this, EMChatManager.getInstance().getUnreadMsgsCount()));
	}

	private void loadShareInfo() {
		LoadingDialog dialog = new LoadingDialog(activity);
		dialog.show();
		new ServerApi().myShareInfo(activity, MyApplication.sessionId, MyApplication.sessionKey,
				new ShareInfoCallback(this, dialog));
	}

	/**
	 * The popup view is inflated once; the collect label follows the current advert each time.
	 */
	final void showSharePopup() {
		if (sharePopupView == null) {
			sharePopupView = LayoutInflater.from(activity).inflate(R.layout.pop_share, null);
			sharePopupView.findViewById(R.id.share_wx_iv).setOnClickListener(new DialogOptionZeroListener(this));
			sharePopupView.findViewById(R.id.share_wx_f_iv).setOnClickListener(new DialogOptionOneListener(this));
			collectTextView = (TextView) sharePopupView.findViewById(R.id.ad_collect_tv);
			collectTextView.setOnClickListener(new CollectClickListener(this));
		}
		if (MyApplication.advertInfo != null) {
			// 是否收藏，是1，不是0
			if (MyApplication.advertInfo.is_collect == 1) {
				collectTextView.setText("取消收藏");
				collectTextView.setBackgroundResource(R.drawable.aa_btn_orange_bg);
			} else {
				collectTextView.setText("收藏");
				collectTextView.setBackgroundResource(R.drawable.aa_btn_red_bg);
			}
		}
		activity.showPopwindow(sharePopupView);
	}

	/**
	 * Type 0 shares the current advert to a WeChat chat, any other type to the moments circle.
	 */
	final void shareToWeixin(int type) {
		if (sharing) {
			return;
		}
		if (MyApplication.advertInfo == null) {
			ToastUtil.show(activity, "未获取到分享内容");
			return;
		}
		UMImage image = new UMImage(activity, "" + MyApplication.advertInfo.share_img);
		String url = MyApplication.advertInfo.share_link;
		String title = "" + MyApplication.advertInfo.ad_title;
		SHARE_MEDIA platform;
		if (type == 0) {
			WeiXinShareContent weixinContent = new WeiXinShareContent();
			weixinContent.setTitle(title);
			weixinContent.setTargetUrl(url);
			weixinContent.setShareImage(image);
			shareService.setShareMedia(weixinContent);
			platform = SHARE_MEDIA.WEIXIN;
		} else {
			CircleShareContent circleMedia = new CircleShareContent();
			circleMedia.setTitle(title);
			circleMedia.setShareContent(title);
			circleMedia.setTargetUrl(url);
			circleMedia.setShareImage(image);
			shareService.setShareMedia(circleMedia);
			platform = SHARE_MEDIA.WEIXIN_CIRCLE;
		}
		sharing = true;
		shareService.postShare(activity, platform, new ShareListener(this));
	}

	static void reportShare(BusinessFragment fragment, String adId) {
		new ServerApi().adShareStatistics(fragment.activity, MyApplication.sessionId, adId,
				MyApplication.sessionKey, new BusinessErrorCallback(fragment));
	}

	/**
	 * isCollect 1 removes the advert from the collection, anything else adds it.
	 */
	static void toggleCollect(BusinessFragment fragment, String adId, int isCollect) {
		LoadingDialog dialog = new LoadingDialog(fragment.activity);
		dialog.show();
		if (isCollect == 1) {
			new ServerApi().cancelAdCollect(fragment.activity, MyApplication.sessionId, adId,
					MyApplication.sessionKey, new CancelCollectCallback(fragment, dialog));
		} else {
			new ServerApi().addAdCollect(fragment.activity, MyApplication.sessionId, adId,
					MyApplication.sessionKey, new CollectResultCallback(fragment, dialog));
		}
	}
}
