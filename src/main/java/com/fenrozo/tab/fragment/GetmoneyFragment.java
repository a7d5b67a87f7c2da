/*
 * Drives a withdrawal-to-bank-card screen: the user picks a card from a dropdown, enters an amount
 * and a verification code, and confirms with a numeric payment password in a popup. Every onResume
 * refreshes the balance hint, takes a card handed over through MyApplication.handOff, then loads
 * cards from the local LocationDao cache and requests the list again from the server. Commit
 * checks that a card is selected, that an amount was typed and that it does not exceed the
 * balance, then opens the password popup. The password listener, server callbacks and popup
 * listeners are each given this fragment, and several of its methods and fields are non-private.
 */
package com.fenrozo.tab.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jungly.gridpasswordview.GridPasswordView;
import com.jungly.gridpasswordview.PasswordType;
import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.R;
import com.fenrozo.tab.SecondLevelActivity;
import com.fenrozo.tab.adapter.BankCardAdapter;
import com.fenrozo.tab.api.ServerApi;
import com.fenrozo.tab.data.LocationDao;
import com.fenrozo.tab.entry.BankCardInfo;
import com.fenrozo.tab.util.LoadingDialog;
import com.fenrozo.tab.util.StringUtils;
import com.fenrozo.tab.view.ActionSheetDialog;
import com.sdcl.util.DensityUtils;
import com.sdcl.util.Logger;
import com.sdcl.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class GetmoneyFragment extends TabFragment implements View.OnClickListener{
	SecondLevelActivity activity;
	
	EditText moneyEdit;
	
	private  TextView commitButton;
	
	TextView chooseBankText;
	
	private EditText codeEdit;
	
	private TextView codeButton;
	
	/**
	 * Created on the first code request and reused; onDestroy cancels it so no tick updates
	 * codeButton after the fragment is gone.
	 */
	private CodeCountDownTimer codeTimer;
	private long countDownMillis = 60000;
	private long tickInterval = 1000;
	private View passwordPopupView;
	private GridPasswordView passwordView;
	private TextView moneyText;

	/**
	 * Created in initPopup during onActivityCreated, which runs before onResume, so loadBankCards
	 * finds it non-null.
	 */
	BankCardAdapter bankCardAdapter;

	View dropdownView;
	
	/**
	 * Assigned twice when first built: initPopup creates an empty window, then setPopupContent
	 * replaces it with the sized window holding the card list.
	 */
	PopupWindow dropdownPopup = null;
	

	ImageView chooseImage;
	
	/**
	 * Set from handOff or from the first cached card; validateWithdraw refuses to continue while
	 * it is null.
	 */
	BankCardInfo selectedCard;

	/**
	 * Incremented by each openBindPage call.
	 */
	int bindAttempts = 0;

	@Override
	public void onDestroy() {
		if (codeTimer != null) {
			codeTimer.cancel();
			codeTimer = null;
		}
		super.onDestroy();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(getLayoutResId(), null);
		// Kept in the inherited field because showPasswordPopup inflates the password layout with
		// it later.
		this.inflater=inflater;
		bindViews(v);
		return v;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// The title uses getActivity() directly because the activity field is not assigned until
		// onActivityCreated, which runs after this callback.
		super.onViewCreated(view, savedInstanceState);
		((SecondLevelActivity) getActivity()).setTitle(getTitle());
	}
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Runs on every return to the screen, so the hint, a handed-over card and the card list
		// are all refreshed each time.
		refreshView();
	}
	
	private void refreshView(){
		
		if(MyApplication.loginInfo!=null){
			moneyEdit.setHint("当前可提取金额" + MyApplication.loginInfo.increment + "元");
		}
			// MyApplication.handOff is treated as a one-shot hand-over of a BankCardInfo; it is
			// cleared only after the label is set.
			if (MyApplication.handOff != null) {
				try {
					selectedCard = (BankCardInfo) MyApplication.handOff;
					String str = "";
					// The label shows only the last four characters when the number is longer than
					// five: '6222001234' becomes '(1234)', while a five-character '12345' is shown
					// whole.
					if (selectedCard.card_num.length() > 5) {
						str = "(" + selectedCard.card_num.substring(selectedCard.card_num.length() - 4, selectedCard.card_num.length()) + ")";
					} else {
						str = "(" + selectedCard.card_num + ")";
					}
					chooseBankText.setText(selectedCard.bank_name + str);
					MyApplication.handOff = null;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			// Runs after the handOff step and picks the first cached card whenever the cache holds
			// any, so when this method returns a handed-over card is still selected only if the
			// cache had no cards.
			loadBankCards();
	}

	
	@Override
	public String getTitle() {
		return "提现" ;
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.at_getmoney_activity ;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		activity = (SecondLevelActivity) getActivity();
		// initPopup inflates with activity, so it must come after that assignment.
		initPopup();
	}


	private void bindViews(View v) {
		commitButton = (TextView) v.findViewById(R.id.at_getmoney_commit_txt);
		chooseBankText = (TextView) v.findViewById(R.id.at_getmoney_choose_bank_txt);
		moneyEdit = (EditText) v.findViewById(R.id.at_getmoney_get_money_edt);
		codeButton = (TextView) v.findViewById(R.id.at_getmoney_code_txt);
		codeEdit = (EditText) v.findViewById(R.id.at_getmoney_code_edt);
		chooseImage = (ImageView) v.findViewById(R.id.at_getmoney_choose_img);
		commitButton.setOnClickListener(this);
		chooseBankText.setOnClickListener(this);
		codeButton.setOnClickListener(this);
		// The bank label and the arrow image both open the card dropdown.
		chooseImage.setOnClickListener(this);
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.at_getmoney_commit_txt:
			validateWithdraw();
			break;
		case R.id.at_getmoney_code_txt:
			// The code goes to the logged-in user's stored mobile number; neither edit field is
			// read here.
			if (StringUtils.isMobileNumber(MyApplication.currentUser.mobile_no)) {
				sendVerifyCode(MyApplication.currentUser.mobile_no);
				if (null == codeTimer) {
					codeTimer = new CodeCountDownTimer(countDownMillis, tickInterval);
				}
				codeTimer.start();
			} else {
				ToastUtil.show(activity, "请输入手机号！");
			}

			break;
		case R.id.at_getmoney_choose_bank_txt:
		case R.id.at_getmoney_choose_img:
			showBankPopup();
			break;
		default:
			break;
		}
	}
	
	private void validateWithdraw() {
		String amount = moneyEdit.getText().toString();
		// Checks run in order: card selected, amount typed, amount not above the balance; an
		// amount equal to the balance passes.
		if(selectedCard==null){
			ToastUtil.show(activity, "请选择银行卡");
			return;
		}
		if (amount.equals("")) {
			ToastUtil.show(activity, "请输入提现金额");
			return;
		}

		if (StringUtils.parseAmount(amount) > StringUtils.parseAmount(MyApplication.loginInfo.increment)) {
			ToastUtil.show(activity, "余额不足");
			return;
		} 
		// No server call yet; this only hides the keyboard and shows the password popup.
		submitWithdraw();
	}
	
	
	private void showPasswordPopup() {
		// The popup view is inflated once, and passwordView and moneyText are looked up only on
		// that first pass.
		if (null == passwordPopupView) {
			passwordPopupView = inflater.inflate(R.layout.pop_input_pw, null);
			passwordView = (GridPasswordView) passwordPopupView.findViewById(R.id.gv);
			passwordView.setPasswordType(PasswordType.NUMBER);
			passwordView.setOnPasswordChangedListener(new GetmoneyPasswordListener(this));
			passwordPopupView.findViewById(R.id.money_ll).setVisibility(View.VISIBLE);
			moneyText = (TextView) passwordPopupView.findViewById(R.id.money_tv);
		}
		// Cleared on every show so digits from an earlier attempt never remain in the grid.
		if (null != passwordView) {
			passwordView.clearPassword();
		}
		// The popup echoes the amount exactly as typed, not a parsed value.
		moneyText.setText(moneyEdit.getText().toString());
		activity.showPopwindowPWD(passwordPopupView);
		activity.delayedAction();

		// A new click listener wrapping this fragment replaces the previous one on every show.
		passwordPopupView.setOnClickListener(new GetmoneyDismissClickListener(this));
	}
	

	final void submitWithdraw() {
		activity.hideKeyboard();
		showPasswordPopup();
	}

	void queryWithdraw(String password) {
		// A new loading dialog per request is handed to the callback together with the entered
		// password.
		LoadingDialog loadingDialog = new LoadingDialog(activity);
		loadingDialog.show();

		new ServerApi().checkPaymentPassword(activity, MyApplication.sessionId, password, new GetmoneySubmitCallback(this, loadingDialog, password));
	}

	final void requestWithdraw(String userName, String bankName, String openBank, String amount) {
		LoadingDialog loadingDialog = new LoadingDialog(activity);
		loadingDialog.show();

		// Sends both session values; the four string arguments are passed through as given.
		new ServerApi().takeCash(activity, MyApplication.sessionId, MyApplication.sessionKey, userName, bankName, openBank, amount,
				new GetmoneySubmitResultCallback(this, loadingDialog));
	}

	final void showPasswordError() {
		ActionSheetDialog actionDialog = new ActionSheetDialog(activity, "密码错误", "您输入的密码有误！", "重新输入", "忘记密码？");
		// Cancelable, so the back key closes the dialog without picking either button.
		actionDialog.setCancelable(true);
		actionDialog.setListener(new GetmoneySecurityDialogListener(this, actionDialog));
		actionDialog.show();
	}
	
	class CodeCountDownTimer extends CountDownTimer {
		public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			codeButton.setText("获取验证码");
			codeButton.setEnabled(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Shows whole seconds left, truncated: 42500 ms left shows 42. The button stays
			// disabled until onFinish re-enables it.
			codeButton.setText(millisUntilFinished / 1000 + "秒后重新发送");
			codeButton.setEnabled(false);
		}
	}

	private void sendVerifyCode(String phoneNumber) {
		// The same type value 4 is used when checking the code in sendVerifyCodeTo.
		new ServerApi().sendMsg(activity, phoneNumber, 4, new GetmoneySmsSendCallback(this));
	}
	
	private void loadBankCards() {
		LocationDao locationDao = new LocationDao(activity);
		// Cache lookup keyed by sessionKey; the value under "content" is cast to a card list, and
		// a value of another type or a null card number is caught and only printed.
		HashMap<String, Object> bankResult = locationDao.getBankCardLocation(MyApplication.sessionKey);
		if (null != bankResult) {
			try {
				ArrayList<BankCardInfo> cardList = (ArrayList<BankCardInfo>) bankResult.get("content");
				// A null or empty list leaves selectedCard, the label and the adapter as they
				// were.
				if (null != cardList && cardList.size() > 0) {
					Logger.log(cardList.toString());
					String str = "";
					selectedCard = cardList.get(0);
					if (selectedCard.card_num.length() > 5) {
						str = "(" + selectedCard.card_num.substring(selectedCard.card_num.length() - 4, selectedCard.card_num.length()) + ")";
					} else {
						str = "(" + selectedCard.card_num + ")";
					}
					chooseBankText.setText(selectedCard.bank_name + str);
					// The adapter is cleared before adding, so repeated resumes do not duplicate
					// cards.
					bankCardAdapter.clear();
					bankCardAdapter.addCards(cardList);
					bankCardAdapter.notifyDataSetChanged();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		// The server request always follows, even when the cache already filled the list;
		// concatenating with "" passes sessionId as a String.
		LoadingDialog loadingDialog = new LoadingDialog(activity);
		loadingDialog.show();
		new ServerApi().getCardList(activity, "" + MyApplication.sessionId, MyApplication.sessionKey, new BankCardLoadCallback(this, loadingDialog));
	}
	
	final void openBindPage() {
		bindAttempts++;
		activity.startActivity(new Intent(activity, SecondLevelActivity.class).putExtra("com.fenrozo.fragment.type", 5));
	}

	
	/** 列表选择 **/
	
	private void initPopup() {
		// Guarded so the popup, adapter and listeners are built only once even though
		// showBankPopup may also call this.
		if (dropdownPopup == null) {
			dropdownPopup = new PopupWindow();
			dropdownView = LayoutInflater.from(activity).inflate(R.layout.tab_project_count_list, null);			
			// Must come before the listener calls below, because it replaces dropdownPopup and the
			// dismiss listener has to land on the window that is shown.
			setPopupContent(dropdownView);
			ListView listView = (ListView) dropdownView.findViewById(R.id.tab_project_count_list);
			// The adapter starts empty; loadBankCards fills it.
			bankCardAdapter = new BankCardAdapter(activity);
			listView.setAdapter(bankCardAdapter);
			bankCardAdapter.clear();
			listView.setOnItemClickListener(new BankCardItemClickListener(this));
			dropdownPopup.setOnDismissListener(new PopupDismissListener(this));
			listView.setOnItemClickListener(new BankCardSelectListener(this));
		}
	}
	

	private void showBankPopup() {
		if (dropdownPopup == null) {
			initPopup();
		}
		chooseImage.setSelected(true);
		// The arrow is marked selected while the list is open; the dropdown sits 40 px left of and
		// 25 px below the bottom-left corner of chooseBankText.
		dropdownPopup.showAsDropDown(chooseBankText, -40, 25);
	}
	
	public void setPopupContent(View view) {
		// screen width minus 100dp, a third of the screen height
		dropdownPopup = new PopupWindow(view,DensityUtils.screenSize.x-DensityUtils.dip2px(activity, 100.0F), DensityUtils.screenSize.y/3);
		dropdownPopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.sheet_choosetime));
		// With a background set and the window both outside-touchable and focusable, a touch
		// outside the list closes it and the dismiss listener runs.
		dropdownPopup.setOutsideTouchable(true);
		dropdownPopup.setTouchable(true);
		dropdownPopup.setFocusable(true);
		dropdownPopup.setAnimationStyle(R.style.pop_open_close_anim);
	}
	
	private void sendVerifyCodeTo(String phoneNumber, String verifyCode) {
		new ServerApi().checkMsgCode(activity, phoneNumber, 4, verifyCode, new GetmoneyErrorCallback(this));
	}
	
}
