/*
 * Shows the details of one red envelope: the sender, the description, the amount received, a
 * remaining/total count line, and the list of people who took a share. The fields are filled from
 * the launching Intent's extras. The receiver list is fetched from the server with getReceiveList,
 * and the result goes to RedEnvelopeDetailCallback. initViews must run before readIntentExtras,
 * because the latter writes into the views and attaches the adapter to receiveListView.
 * refreshView redraws the header from the fields and can be called again whenever they change. The
 * right title button opens the record screen.
 */
package com.fenrozo.tab;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fenrozo.tab.adapter.ReceiveLuckyMoneyAdapter;
import com.fenrozo.tab.api.ServerApi;
import com.fenrozo.tab.entry.ReciveLuckyMoneyListInfo;
import com.fenrozo.tab.util.LoadingDialog;
import com.fenrozo.tab.view.ListViewScroll;
import com.fenrozo.tab.view.PullToRefreshView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * @ClassName: GetRedEnvelopeActivity
 * @Description: 抢红包
 */
public class GetRedEnvelopeActivity extends BaseActivity implements
		View.OnClickListener {
	
	private final static int PAGE_SIZE = 20;

	private TextView titleLeftTextView;
	private TextView titleRightTextView;

	private ImageView headImageView;
	private TextView tipTextView;
	private TextView tipFlagTextView;
	private TextView descTextView;
	private ImageView finishImageView;
	private TextView moneyTextView;
	private TextView unitTextView;
	private TextView withdrawTipTextView; // 提现到零钱
	private TextView infoTextView;

	private PullToRefreshView pullToRefreshView; //下拉刷新
	private ListViewScroll receiveListView; //领取红包列表
	
	ScrollView contentScrollView;

	String senderName; // 发送者的名字
	String avatarUrl; // 发送者的头像
	String description; // 红包描述
	String subtitle; // 发送者的真实姓名
	String statusText; // 发送者的用户ID

	private int type; // 红包类型
	String money; // 领取到的金额
	int remainingCount; // 剩余领取数量
	int totalCount; // 总的领取数量
	private int status; // 领取状态
	private int chatType; // 聊天类型
	boolean isExpired;// 是否过期

	private String redEnvelopeId; // 红包ID
	private boolean isSelf;

	/**
	 * When it is 0, readIntentExtras hides the amount views, but refreshView then shows or hides
	 * them again based only on the parsed money. With is_recive 0 and money "5.00", the amount
	 * ends up visible.
	 */
	private int isReceived;
	private boolean showRecord; // 是否显示记录

	private int pageIndex; // 当前加载的页数

	ReceiveLuckyMoneyAdapter receiveAdapter;
	
	/**
	 * Given to receiveAdapter in readIntentExtras; loadTestData adds to this list and then
	 * notifies the adapter.
	 */
	ArrayList<ReciveLuckyMoneyListInfo> receiveList = new ArrayList<ReciveLuckyMoneyListInfo>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_get_red_envelopes);

		initViews();
		readIntentExtras();
	}
	
	/**
	 * Appends nine sample entries (one with is_best 1), refreshes the list and scrolls the page
	 * back to the top.
	 */
	public void loadTestData(){
		receiveList.add(createReceiveInfo("http://fe.topit.me/e/a9/01/110239740782b01a9el.jpg", "测试1", 0, "2015-3-1", 0.05F));
		receiveList.add(createReceiveInfo("http://img4.duitang.com/uploads/item/201402/09/20140209213648_JtTNB.thumb.700_0.jpeg", "测试2", 0, "2015-1-1", 10.05F));
		receiveList.add(createReceiveInfo("http://fe.topit.me/e/a9/01/110239740782b01a9el.jpg", "测试3", 0, "2015-3-21", 0.05F));
		receiveList.add(createReceiveInfo("http://img5.duitang.com/uploads/item/201405/24/20140524151631_ncvRE.jpeg", "测试1", 0, "2015-3-1", 0.25F));
		receiveList.add(createReceiveInfo("http://fe.topit.me/e/a9/01/110239740782b01a9el.jpg", "测试4", 0, "2015-3-11", 30.15F));
		receiveList.add(createReceiveInfo("http://fe.topit.me/e/a9/01/110239740782b01a9el.jpg", "测试5", 0, "2015-4-22", 0.05F));
		receiveList.add(createReceiveInfo("http://fe.topit.me/e/a9/01/110239740782b01a9el.jpg", "测试6", 0, "2015-5-1", 0.05F));
		receiveList.add(createReceiveInfo("http://fe.topit.me/e/a9/01/110239740782b01a9el.jpg", "测试16", 0, "2015-5-1", 0.05F));
		receiveList.add(createReceiveInfo("http://img5.duitang.com/uploads/item/201405/24/20140524151631_ncvRE.jpeg", "测试33", 1, "2016-3-1", 0.05F));
		receiveAdapter.notifyDataSetChanged();
		contentScrollView.smoothScrollTo(0, 0);
	}
	
	/**
	 * The amount is turned into text by string concatenation, so 0.05F becomes "0.05" and 30.15F
	 * becomes "30.15".
	 */
	public ReciveLuckyMoneyListInfo createReceiveInfo(String head_img, String real_name,
			int is_best, String receive_time, float amount){
		ReciveLuckyMoneyListInfo info = new ReciveLuckyMoneyListInfo();
		info.head_img = head_img;
		info.receive_time = receive_time;
		info.is_best = is_best;
		info.real_name = real_name;
		info.money = "" + amount;
		return info;
	}

	private void initViews() {
		// 统一的标题栏
		titleLeftTextView = (TextView) findViewById(R.id.all_title_tabar_left_txt);
		titleLeftTextView.setOnClickListener(this);
		titleRightTextView = (TextView) findViewById(R.id.all_title_tabar_right_txt);
		titleRightTextView.setOnClickListener(this);

		headImageView = (ImageView) findViewById(R.id.head_iv);
		finishImageView = (ImageView) findViewById(R.id.get_finish_iv);
		finishImageView.setVisibility(View.GONE);
		tipTextView = (TextView) findViewById(R.id.tip_tv);
		tipFlagTextView = (TextView) findViewById(R.id.tip_flag_tv);
		withdrawTipTextView = (TextView) findViewById(R.id.withdraw_tip_tv);
		descTextView = (TextView) findViewById(R.id.desc_tv);
		moneyTextView = (TextView) findViewById(R.id.money_tv);
		unitTextView = (TextView) findViewById(R.id.unit_tv);
		infoTextView = (TextView) findViewById(R.id.get_red_envelope_info_tv);
		receiveListView = (ListViewScroll) findViewById(R.id.get_red_envelope_info_list_lv);
		contentScrollView = (ScrollView) findViewById(R.id.content_sv);
	}

	private void readIntentExtras() {
		// Without extras, every field keeps its Java default; showRecord is then false and the
		// right title button is hidden.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			chatType = extras.getInt("chatType", 1);
			type = extras.getInt("type", 0);
			senderName = extras.getString("name", "");
			avatarUrl = extras.getString("avatar", "");
			description = extras.getString("desc", "");
			redEnvelopeId = extras.getString("id", "");
			money = extras.getString("money", "0.00");
			status = extras.getInt("status", 0);
			isReceived = extras.getInt("is_recive", 0);
			isSelf = extras.getBoolean("is_self", false);
			isExpired = extras.getBoolean("is_expire", false);
			// Defaults to true when extras exist, so the record button stays visible unless the
			// caller passes false.
			showRecord = extras.getBoolean("is_show_record", true);
		}

		if (!showRecord && titleRightTextView != null) {
			titleRightTextView.setVisibility(View.GONE);
		}
		
		if (headImageView != null){
			ImageLoader.getInstance().displayImage(avatarUrl, headImageView,
					MyApplication.userHeadOptions);
		}

		if (tipTextView != null) {
			tipTextView.setText(senderName + "的红包");
		}

		if (type == 1 && tipFlagTextView != null) {
			tipFlagTextView.setVisibility(View.GONE);
		}

		// Hides the amount when nothing was received, or when a type-1 envelope belongs to the
		// current user.
		if (isReceived == 0 || (type == 1 && isSelf)) {
			if (withdrawTipTextView != null) {
				withdrawTipTextView.setVisibility(View.GONE);
			}
			
			if (moneyTextView != null){
				moneyTextView.setVisibility(View.GONE);
			}
			
			if (unitTextView != null){
				unitTextView.setVisibility(View.GONE);
			}
		}

		if (descTextView != null) {
			descTextView.setText(description);
		}

		// Set even when the view is hidden, so it is ready if refreshView makes it visible.
		if (moneyTextView != null) {
			moneyTextView.setText(money);
		}
		
		receiveAdapter = new ReceiveLuckyMoneyAdapter(this);
		receiveAdapter.setList(receiveList);
		receiveListView.setAdapter(receiveAdapter);
		
		// The list request runs asynchronously, so refreshView draws the header right away with
		// the extras' values.
		loadReceiveList();
		refreshView();
	}

	/**
	 * Uses money, remainingCount, totalCount, isExpired, avatarUrl, senderName and description to
	 * rebuild the whole header.
	 */
	final void refreshView() {
		if (moneyTextView != null) {
			moneyTextView.setText(money);
		}

		// Negative counts are shown as 0.
		if (remainingCount < 0) {
			remainingCount = 0;
		}

		if (totalCount < 0) {
			totalCount = 0;
		}

		if (infoTextView != null) {
			// The expired text formats only remainingCount; the normal text formats remainingCount
			// and totalCount, in that order.
			if (isExpired) {
				infoTextView.setText(String.format(
						getString(R.string.get_red_envelope_info_over_due),
						remainingCount));
			} else {
				infoTextView
						.setText(String.format(
								getString(R.string.get_red_envelope_info),
								remainingCount, totalCount));
			}
		}

		if (finishImageView != null) {
			// The finished icon shows only when 0 < remainingCount ≤ totalCount. Remaining 3 of 5
			// shows it; remaining 0, or 6 of 5, hides it.
			if (totalCount < remainingCount || remainingCount <= 0) {
				finishImageView.setVisibility(View.GONE);
			} else {
				finishImageView.setVisibility(View.VISIBLE);
			}
		}
		
		float amount = 0f;
		// Text that is not a number, such as "abc", leaves amount at 0, which hides the amount
		// views below.
		try {
			amount = Float.parseFloat(money);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}

		if (amount <= 0f) {
			if (withdrawTipTextView != null) {
				withdrawTipTextView.setVisibility(View.GONE);
			}
			
			if (moneyTextView != null) {
				moneyTextView.setVisibility(View.GONE);
			}
			
			if (unitTextView != null) {
				unitTextView.setVisibility(View.GONE);
			}
		} else {
			if (withdrawTipTextView != null) {
				withdrawTipTextView.setVisibility(View.VISIBLE);
			}
			
			if (moneyTextView != null) {
				moneyTextView.setVisibility(View.VISIBLE);
			}
			
			if (unitTextView != null) {
				unitTextView.setVisibility(View.VISIBLE);
			}
		}
		
		// The avatar, title and description are redrawn here so that any later call picks up
		// changed fields.
		if (headImageView != null){
			ImageLoader.getInstance().displayImage(avatarUrl, headImageView,
					MyApplication.userHeadOptions);
		}

		if (tipTextView != null) {
			tipTextView.setText(senderName + "的红包");
		}
		
		if (descTextView != null) {
			descTextView.setText(description);
		}
	}

	private void openRecord() {
		startActivity(new Intent(GetRedEnvelopeActivity.this,
				RecordRedEnvelopeActivity.class));
	}

	private void loadReceiveList() {
		
		// The dialog is passed to the callback along with this activity.
		final LoadingDialog loadingDialog = new LoadingDialog(this);
		loadingDialog.show();
		//获取红包详情
		new ServerApi().getReceiveList(GetRedEnvelopeActivity.this,
				MyApplication.sessionId, MyApplication.sessionKey,
				redEnvelopeId,
				new RedEnvelopeDetailCallback(GetRedEnvelopeActivity.this, loadingDialog));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.all_title_tabar_left_txt: { // 返回
			finish();
		}
			break;
		case R.id.all_title_tabar_right_txt:
			// Opens RecordRedEnvelopeActivity without any extras.
			openRecord();
			break;
		}
	}
}
