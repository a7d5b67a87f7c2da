/*
 * Form for a bank card: the user picks a bank from a popup list and enters the owner's name and
 * card number, and commit sends them as a new card or as a change to an existing one. initData
 * decides which by looking for a BankCardInfo left in MyApplication.handOff; that object fills the
 * form, locks the bank choice and is consumed. Otherwise the bank list is shown from the local
 * cache at once and then requested from the server. Hiding the fragment resets every field, and
 * showing it again reruns initData, so one instance serves repeated visits. Server replies come
 * back through callback classes that hold this fragment.
 */
package com.fenrozo.tab.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.R;
import com.fenrozo.tab.SecondLevelActivity;
import com.fenrozo.tab.adapter.CardAdapter;
import com.fenrozo.tab.api.ServerApi;
import com.fenrozo.tab.data.LocationDao;
import com.fenrozo.tab.entry.BankCardInfo;
import com.fenrozo.tab.util.LoadingDialog;
import com.fenrozo.tab.util.StringUtils;
import com.sdcl.util.DensityUtils;
import com.sdcl.util.Logger;
import com.sdcl.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Adds a new bank card, or edits one handed over through MyApplication.handOff. The bank is
 * picked from a popup list.
 */
public class AddBankFragment extends TabFragment implements View.OnClickListener {

    private EditText nameEdit, cardNoEdit;
    private TextView commitText;
    private FrameLayout chooseFrame;
    TextView chooseText;
    ImageView chooseImage;
    /**
     * An empty value means no bank is chosen, and commit checks this first.
     */
    String bankId = "";

    View popupView;
    PopupWindow popupWindow = null;
    CardAdapter bankListAdapter;
    SecondLevelActivity activity;
    /**
     * Non-null while an existing card is being edited; it decides whether commit updates or
     * creates.
     */
    BankCardInfo bankCard;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), null);
        bindViews(view);
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Clearing bankCard and bankId here lets the next showing start as an add form unless a
        // new card is handed off.
        if (hidden) {
            bankCard = null;
            bankId = "";
            chooseText.setText("选择银行");
            cardNoEdit.setText("");
            nameEdit.setText("");
            chooseText.setEnabled(true);
        } else {
            initData();
        }
    }

    @Override
    public String getTitle() {
        return "添加银行卡";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.at_add_bank_activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.at_add_bank_commit_txt:
                commit();
                break;
            case R.id.at_add_bank_choose_txt:
                showPopup();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = (SecondLevelActivity) getActivity();
        initPopup();
        initData();
    }

    private void initData() {
        if (MyApplication.handOff != null) {
            try {
                bankCard = (BankCardInfo) MyApplication.handOff;
                // handOff is cleared right after the cast so a later visit does not edit the same
                // card again. If the cast throws, handOff stays set and bankCard keeps its
                // previous value.
                MyApplication.handOff = null;
                chooseText.setText(bankCard.bank_name + "");
                cardNoEdit.setText(bankCard.card_num + "");
                chooseText.setEnabled(false);
                activity.setTitle("修改银行卡");
                bankId = bankCard.bank_id;
                // The name is shown masked; updateCard maps unchanged masked text back to the real
                // name.
                nameEdit.setText(StringUtils.maskName(bankCard.owner_name) + "");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // With bankCard still null the bank picker stays enabled and the list is loaded for a new
        // card.
        if (bankCard == null) {
            activity.setTitle("添加银行卡");
            fetchBanks();
        }
    }

    private void bindViews(View view) {
        nameEdit = (EditText) view.findViewById(R.id.at_add_bank_name_edt);
        cardNoEdit = (EditText) view.findViewById(R.id.at_add_bank_no_edt);
        commitText = (TextView) view.findViewById(R.id.at_add_bank_commit_txt);
        chooseFrame = (FrameLayout) view.findViewById(R.id.at_add_bank_choose_frame);
        chooseText = (TextView) view.findViewById(R.id.at_add_bank_choose_txt);
        chooseImage = (ImageView) view.findViewById(R.id.at_add_bank_choose_img);
        commitText.setOnClickListener(this);
        chooseText.setOnClickListener(this);
    }

    private void commit() {
        String name = nameEdit.getText().toString();
        String cardNO = cardNoEdit.getText().toString();
        // Checks run in a fixed order and only the first failure is shown; e.g. with both the bank
        // and the name empty, only the bank message appears.
        if (bankId.equals("")) {
            ToastUtil.show(activity, "请选择银行");
        } else if (name.equals("")) {
            ToastUtil.show(activity, "请输入姓名");
        } else if (cardNO.equals("")) {
            ToastUtil.show(activity, "请输入卡号");
        } else if (!StringUtils.isValidCardNo(cardNO)) {
            ToastUtil.show(activity, "请输入正确卡号");
        } else if (bankCard == null) {
            createCard(bankId, name, cardNO);
        } else {
            updateCard(bankId, name, cardNO);
        }
    }

    private void showCachedBanks() {
        LocationDao dao = new LocationDao(activity);
        // Cache entries are kept per session by appending "banks" to the session key.
        String key = MyApplication.sessionKey + "banks";
        HashMap<String, Object> cache = dao.getCardLocation(key);
        if (cache != null) {
            try {
                ArrayList bankList = (ArrayList) cache
                        .get("content");
                // A missing or empty cached list leaves the adapter's current contents unchanged.
                if (bankList != null && bankList.size() > 0) {
                    bankListAdapter.clearCards();
                    bankListAdapter.addCards(bankList);
                    bankListAdapter.notifyDataSetChanged();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    private void fetchBanks() {
        // The cached list is shown first so the popup has entries while the request runs; the
        // callback receives the dialog shown here.
        showCachedBanks();
        LoadingDialog loadingDialog = new LoadingDialog(activity);
        loadingDialog.show();
        new ServerApi().getSysConfig(activity, "banks", new BankListCallback(this, loadingDialog));
    }

    private void updateCard(String bankId, String name, String cardNO) {
        ServerApi server = new ServerApi();
        LoadingDialog loadingDialog = new LoadingDialog(activity);
        loadingDialog.show();
        // If the name field still holds exactly the masked text, the stored full name is sent; any
        // edit sends the typed text instead.
        String ownerName = name.equals(StringUtils.maskName(bankCard.owner_name) + "") ? bankCard.owner_name : name;
        server.modifyCard(activity, MyApplication.sessionId, MyApplication.sessionKey, bankId, cardNO, ownerName, new BankCardEditCallback(this, loadingDialog));
    }

    private void createCard(String bankId, String name, String cardNO) {
        ServerApi server = new ServerApi();
        LoadingDialog loadingDialog = new LoadingDialog(activity);
        loadingDialog.show();
        server.addCard(activity, MyApplication.sessionId, MyApplication.sessionKey, bankId, cardNO, name, new AddBankCallback(this, loadingDialog));
    }

    private void initPopup() {
        // The popup is built only once, and later calls reuse it.
        if (popupWindow == null) {
            // This window is replaced inside setPopupView, which builds the window that is
            // actually shown.
            popupWindow = new PopupWindow();
            bankListAdapter = new CardAdapter(activity);
            popupView = LayoutInflater.from(activity).inflate(
                    R.layout.tab_project_count_list, null);
            // setPopupView needs activity, so initPopup can only run after onActivityCreated has
            // set it.
            setPopupView(popupView);
            ListView listView = (ListView) popupView
                    .findViewById(R.id.tab_project_count_list);
            listView.setAdapter(bankListAdapter);
            bankListAdapter.clearCards();
            listView.setOnItemClickListener(new BankItemClickListener(this));

            // The dismiss listener goes on the window created by setPopupView.
            popupWindow.setOnDismissListener(new BankPopupDismissListener(this));
            // replaces the item click listener set above
            listView.setOnItemClickListener(new BankSelectListener(this));
        }
    }

    private void showPopup() {
        if (popupWindow == null) {
            initPopup();
        }
        // The arrow image's selected state marks the list as open.
        chooseImage.setSelected(true);
        popupWindow.showAsDropDown(chooseFrame);
    }

    public void setPopupView(View popupView) {
        // The window is the screen width less dip2px(activity, 60) wide and half the screen height
        // tall; e.g. 1920 pixels high gives 960.
        popupWindow = new PopupWindow(popupView, DensityUtils.screenSize.x
                - DensityUtils.dip2px(activity, 60.0F), DensityUtils.screenSize.y / 2);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(
                R.drawable.sheet_choosetime));
        // The popup takes focus and reacts to touches outside it, with the background drawable set
        // above.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
    }

    final void refreshBanks() {
        LocationDao dao = new LocationDao(activity);
        // Unlike showCachedBanks, this reads the cached card list stored under the plain session
        // key.
        HashMap<String, Object> cache = dao.getBankCardLocation(MyApplication.sessionKey);
        if (cache != null) {
            try {
                ArrayList cardList = (ArrayList) cache
                        .get("content");
                // A non-empty cache is only logged; the server is asked for the card list only
                // when the cache is missing, empty or unreadable.
                if (cardList != null && cardList.size() > 0) {
                    Logger.debug(cardList.toString());
                } else {
                    requestBanks();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                requestBanks();
            }
        } else {
            requestBanks();
        }
    }

    private void requestBanks() {
        ServerApi server = new ServerApi();
        // sessionId is joined with an empty string to pass it as a String.
        server.getCardList(activity, MyApplication.sessionId + "",
                MyApplication.sessionKey, new AddBankRefreshCallback(this));
    }

}
