/*
 * Offers a list of withdrawal methods and sends the user to the page for the one tapped. On view
 * creation it sets the host title and fetches the user's info behind a loading dialog, which it
 * passes to MoneyTypeCallback together with this fragment. A tap records the chosen method in
 * MyApplication.lastStatus, and a bank transfer is sent to one of two pages depending on the
 * user's payment-password flag, both started for result code 100.
 */
package com.fenrozo.tab.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fenrozo.tab.GetCodeActivity;
import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.R;
import com.fenrozo.tab.SecondLevelActivity;
import com.fenrozo.tab.adapter.PayTypeAdapter;
import com.fenrozo.tab.api.ServerApi;
import com.fenrozo.tab.util.LoadingDialog;
import com.sdcl.util.Logger;

public class MoneyTypeFragment extends TabFragment implements AdapterView.OnItemClickListener {
	private ListView typeList;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(getLayoutResId(), null);
		initViews(view);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		((SecondLevelActivity) getActivity()).setTitle(getTitle());
		loadUserInfo();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Every time this page returns to the front, the stored method goes back to -1, so only a
		// fresh tap sets 1 or 2 again.
		MyApplication.lastStatus=-1;
	}

	private void initViews(View view) {
		typeList = (ListView) view.findViewById(R.id.lv_moneytype);
		typeList.setAdapter(new PayTypeAdapter(getActivity()));
		typeList.setOnItemClickListener(this);

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Items are matched on their displayed text, so the strings here must equal the ones
		// PayTypeAdapter shows.
		String item=(String)((PayTypeAdapter)typeList.getAdapter()).getItem(position);
		if(item.equals("微信提现")){
			MyApplication.lastStatus=2;
			getActivity().startActivity(
				new Intent(getActivity(), SecondLevelActivity.class).putExtra(
						"com.fenrozo.fragment.type", 3));
		}else if(item.equals("银行卡转账")){
			MyApplication.lastStatus=1;
			// A payment_pwd of "1" goes straight to page type 4; any other value, or no signed-in
			// user, opens GetCodeActivity first.
			if(MyApplication.currentUser!=null&&MyApplication.currentUser.payment_pwd.equals("1"))
			getActivity().startActivityForResult(
					new Intent(getActivity(), SecondLevelActivity.class).putExtra(
							"com.fenrozo.fragment.type", 4),100);
			else
				getActivity().startActivityForResult(
						new Intent(getActivity(), GetCodeActivity.class),100);
		}else if(item.equals("支付宝")){
			
		}
	}

	@Override
	public String getTitle() {
		return "提现方式";
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.fragment_moneytype;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request 100 answered with result 101 closes the host activity; any other pair
		// leaves this page open.
		if(requestCode==100&&resultCode==101){
			getActivity().finish();
		}
	}

	/**
	 * The dialog goes to the callback along with this fragment, so the callback handles the reply
	 * while the dialog is on screen.
	 */
	private void loadUserInfo() {
		Logger.log("getUserInfo");
		ServerApi api = new ServerApi();

		LoadingDialog dialog = new LoadingDialog(getActivity());
		dialog.show();

		api.getUserInfo(getActivity(),
				MyApplication.sessionId, // 获取会话sessionid
				MyApplication.sessionKey, // 获取sessionkey
				new MoneyTypeCallback(this,dialog));

	}

}
