/*
 * Lists the user's bank cards on the withdrawal screen, first from a local cache and then from the
 * server. On every resume, checkChooseMode reads a "choose" flag from MyApplication.handOff, and
 * refreshCards rebuilds the card rows from LocationDao. It then requests the card list with
 * BankCardRowsLoadCallback while a loading dialog is shown. If the cache yields no cards,
 * openAddCard starts SecondLevelActivity with fragment type 20 for a result, and retryCount limits
 * that automatic launch to the first time. The static call* methods let the listener and callback
 * classes reach the private row, delete and confirm methods.
 */
package com.fenrozo.tab.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.R;
import com.fenrozo.tab.SecondLevelActivity;
import com.fenrozo.tab.api.ServerApi;
import com.fenrozo.tab.data.LocationDao;
import com.fenrozo.tab.entry.BankCardInfo;
import com.fenrozo.tab.util.ConfirmDialog;
import com.fenrozo.tab.util.LoadingDialog;
import com.fenrozo.tab.util.StringUtils;
import com.sdcl.util.BitmapUtils;
import com.sdcl.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 没有添加任何银行卡时，会跳转到添加银行卡界面
 * 
 */
public class BankCardFragment extends TabFragment implements
		View.OnClickListener {

	SecondLevelActivity activity;

	LinearLayout haveCardLinear;
	private LinearLayout addCardLinear;

	/**
	 * iconResIds and bankBgResIds are parallel: the same bank index picks the icon and the
	 * background, and entry 0 is the fallback for both.
	 */
	private int[] iconResIds = new int[] { R.drawable.icon_user_china,
			R.drawable.icon_user_gs, R.drawable.icon_user_js,
			R.drawable.icon_user_jt, R.drawable.icon_user_nh,
			R.drawable.icon_user_xy, R.drawable.icon_user_yz,
			R.drawable.icon_user_zs, R.drawable.icon_user_zx };

	private int[] bankBgResIds = new int[] { R.drawable.aa_bank_china,
			R.drawable.aa_bank_gs, R.drawable.aa_bank_js, R.drawable.aa_bank_jt,
			R.drawable.aa_bank_nh, R.drawable.aa_bank_xy, R.drawable.aa_bank_yz,
			R.drawable.aa_bank_zs, R.drawable.aa_bank_zx };

	/**
	 * Set to true by checkChooseMode when the hand-off value is "choose".
	 */
	private boolean chooseMode = false;

	/**
	 * Built on first use and then reused, so later calls only change its message and confirm data.
	 */
	ConfirmDialog confirmDialog;

	// Entry points for the listener and callback classes of this screen
	static void callAddCardItem(BankCardFragment fragment, BankCardInfo info) {
		fragment.addCardItem(info);
	}

	static void callDeleteCard(BankCardFragment fragment, String cardId,
			View view) {
		fragment.deleteCard(cardId, view);
	}

	static void callShowConfirmDialog(BankCardFragment fragment,
			String cardId, String cardCode) {
		fragment.showConfirmDialog(cardId, cardCode);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(getLayoutResId(), null);
		bindViews(v);
		return v;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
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

		checkChooseMode();
		refreshCards();
	}

	private void checkChooseMode() {
		// handOff is cleared only when it equals "choose", so any other value stays for other
		// screens. The try block catches a failing toString.
		if (MyApplication.handOff != null) {
			try {
				if (MyApplication.handOff.toString().equals("choose")) {
					chooseMode = true;
					MyApplication.handOff = null;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public String getTitle() {
		return "提现";
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.at_bank_card_activity;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		activity = (SecondLevelActivity) getActivity();

	}

	private void bindViews(View view) {
		haveCardLinear = (LinearLayout) view
				.findViewById(R.id.at_bank_card_have_card_linear);
		addCardLinear = (LinearLayout) view
				.findViewById(R.id.at_bank_card_add_card_linear);

		addCardLinear.setOnClickListener(this);

	}

	/**
	 * Inflates one row for the card, styles it from the card's logo and colour, wires the row and
	 * delete listeners, and appends the row to haveCardLinear.
	 */
	private void addCardItem(final BankCardInfo info) {
		View v = LayoutInflater.from(activity).inflate(
				R.layout.ai_bank_have_card_item, null);

		final LinearLayout linear = (LinearLayout) v
				.findViewById(R.id.ai_bank_have_card_item_linear);
		ImageView iconImage = (ImageView) v
				.findViewById(R.id.ai_bank_have_card_item_img);
		TextView nameText = (TextView) v
				.findViewById(R.id.ai_bank_have_card_name_txt);
		TextView typeText = (TextView) v
				.findViewById(R.id.ai_bank_have_card_type_txt);
		TextView codeText = (TextView) v
				.findViewById(R.id.ai_bank_have_card_code_txt);
		TextView deleteTxt = (TextView) v
				.findViewById(R.id.ai_bank_have_card_delet_txt);
		
		
		// An empty bank_logo falls back to the first built-in icon. Otherwise the image is loaded
		// from the logo value, and the view is tagged with "fav" plus that value.
		if(StringUtils.isEmpty(info.bank_logo)){
			iconImage.setImageResource(iconResIds[0]);
		}else{
			iconImage.setTag("fav"+info.bank_logo);
			BitmapUtils.loadImage(activity,iconImage,info.bank_logo,257);
		}
		// The row background is treated as a GradientDrawable and mutated so that recolouring one
		// row does not change rows sharing the same drawable state. A null config becomes "null",
		// which Color.parseColor rejects. That failure, or a failing cast, is caught and leaves
		// the default background.
		try {
			Logger.debug(""+info.config);
			((GradientDrawable)linear.getBackground().mutate()).setColor(Color.parseColor(""+info.config));
		} catch (Exception e) {
			e.printStackTrace();
		}

		nameText.setText("" + info.bank_name);

		typeText.setText("" + info.card_type);
		codeText.setText("" + info.card_num);

		linear.setOnClickListener(new BankCardClickListener(this, info));
		deleteTxt.setOnClickListener(new BankCardDeleteClickListener(this,
				info, v));

		haveCardLinear.addView(v);
	}

	/**
	 * The dialog is first created with this cardId, and later calls replace the message through
	 * setMessage. The message shows cardId, while cardCode is stored as the confirm data after
	 * show().
	 */
	private void showConfirmDialog(String cardId, String cardCode) {

		if (confirmDialog == null) {
			confirmDialog = new ConfirmDialog(activity, cardId, "删除", "取消", true,
					true);
		}
		confirmDialog.setMessage(cardId);
		confirmDialog.show();

		confirmDialog.setConfirmData(cardCode);

	}

	private void applyBankStyle(ImageView iconImg, LinearLayout linear,
			String bankName) {
		// An index of 0, -1 or anything at or past the array length uses entry 0. For example, 3
		// picks the fourth icon and background, while 9 falls back to the first.
		int index = StringUtils.getBankIndex(bankName);

		if (index == -1 || (index <= 0 || index >= iconResIds.length)) {
			iconImg.setImageResource(iconResIds[0]);
			linear.setBackgroundResource(bankBgResIds[0]);
		} else {
			iconImg.setImageResource(iconResIds[index]);
			linear.setBackgroundResource(bankBgResIds[index]);

		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.at_bank_card_add_card_linear:

			openAddCard();
			break;
		}

	}

	/**
	 * Reads the cached map for the session key and expects an ArrayList of BankCardInfo under
	 * "content". A non-empty list replaces the rows. An empty list, a missing map or a failed cast
	 * opens the add-card screen, but only while retryCount is 0.
	 */
	private void loadCards() {
		LocationDao dao = new LocationDao(activity);

		HashMap<String, Object> datas = dao.getBankCardLocation(MyApplication.sessionKey);

		if (datas != null) {
			try {
				@SuppressWarnings("unchecked")
				ArrayList<BankCardInfo> bankCardInfos = (ArrayList<BankCardInfo>) datas
						.get("content");

				if (bankCardInfos != null && bankCardInfos.size() > 0) {
					Logger.debug("" + bankCardInfos.toString());
					// The rows are cleared before re-adding so repeated resumes do not duplicate
					// cards. An empty cache leaves the existing rows in place.
					haveCardLinear.removeAllViews();
					for (int i = 0; i < bankCardInfos.size(); i++) {
						addCardItem(bankCardInfos.get(i));
					}
				} else {
					// Example: on the first resume with no cache, retryCount is 0, so the add
					// screen opens and retryCount becomes 1. Returning without a card then resumes
					// with 1, so no second launch happens.
					if (retryCount == 0) {
						openAddCard();
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
				if (retryCount == 0) {
					openAddCard();
				}
			}
		} else {
			if (retryCount == 0) {
				openAddCard();
			}
		}

	}

	private int retryCount = 0;

	/**
	 * Each call increments retryCount, including calls from the add-card row click, which turns
	 * off the automatic launch in loadCards.
	 */
	final void openAddCard() {
		retryCount++;
		Intent intent = new Intent(activity, SecondLevelActivity.class)
				.putExtra("com.fenrozo.fragment.type", 20);

		startActivityForResult(intent, 100);

	}

	private void refreshCards() {

		// read local first
		loadCards();

		// then from web
		LoadingDialog loadingDialog = new LoadingDialog(activity);
		loadingDialog.show();

		new ServerApi().getCardList(activity, MyApplication.sessionId
				+ "", MyApplication.sessionKey,
				new BankCardRowsLoadCallback(this,loadingDialog));

	}

	private void deleteCard(String cardId, final View v) {

		final LoadingDialog loadingDialog = new LoadingDialog(activity);
		loadingDialog.show();

		final ServerApi serverApi = new ServerApi();

		// The row view, the ServerApi instance and the dialog go to BankCardDeleteCallback along
		// with the delete request.
		serverApi.deleteBankCard(activity, MyApplication.sessionId,
				cardId, new BankCardDeleteCallback(this,
						v, serverApi,
						loadingDialog));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Request 100 matches openAddCard. Result 101 from the add screen closes the whole host
		// activity.
		if (requestCode == 100 && resultCode == 101) {
			activity.finish();
		}
	}

}
