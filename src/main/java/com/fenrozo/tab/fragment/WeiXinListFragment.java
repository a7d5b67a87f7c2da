/*
 * Lists the user's WeChat payout accounts and lets them pick, add or delete one. The list loads
 * when the view is built and ends with a footer row that starts WeChat authorisation to add an
 * account. Picking an account stores it as MyApplication.weixinInfo and opens either the code
 * screen or the payment-password screen. Each server call shows its own loading dialog and passes
 * it to a callback class of this package; the static methods let those helper classes add an
 * account or reload the list.
 */
package com.fenrozo.tab.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.fenrozo.tab.GetCodeActivity;
import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.R;
import com.fenrozo.tab.SecondLevelActivity;
import com.fenrozo.tab.adapter.WeiXinAdapter;
import com.fenrozo.tab.api.ServerApi;
import com.fenrozo.tab.entry.WeiXinInfo;
import com.fenrozo.tab.util.LoadingDialog;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 微信列表
 */
public class WeiXinListFragment extends TabFragment implements AdapterView.OnItemClickListener {
    private SecondLevelActivity activity;
    ListView listView;
    Context context;
    LoadingDialog loadingDialog;

    // entry points for the helper classes of this package
    static void addAccount(WeiXinListFragment fragment, HashMap map) {
        fragment.addWeixinAccount(map);
    }

    static void reloadAccounts(WeiXinListFragment fragment, boolean refresh) {
        fragment.loadAccounts(refresh);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with a null parent, so the XML root's layout parameters are not resolved
        // against a container.
        View view = inflater.inflate(getLayoutResId(), null);
        initViews(view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        activity = (SecondLevelActivity) getActivity();
        // Stores the application context, which outlives the hosting activity.
        context = activity.getApplicationContext();
        activity.setTitle(getTitle());
    }

    @Override
    public String getTitle() {
        return "提现";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_weixinlist;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initViews(View view) {
        listView = (ListView) view.findViewById(R.id.lv_weixin);
        // ListView wraps WeiXinAdapter together with this footer, so getAdapter() includes the
        // footer as its last position; onItemClick relies on this.
        listView.addFooterView(LayoutInflater.from(getActivity()).inflate(R.layout.item_add, null));
        listView.setAdapter(new WeiXinAdapter(getActivity(), this, new ArrayList<WeiXinInfo>()));
        listView.setOnItemClickListener(this);

        // Runs from onCreateView, before onViewCreated sets activity, so loadAccounts uses
        // getActivity() instead of the field.
        loadAccounts(false);
    }

    private void loadAccounts(boolean refresh) {
        LoadingDialog loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();
        // Appending "" turns sessionId into a string; the refresh flag is passed unchanged to
        // WeiXinListDataCallback.
        new ServerApi().getWxAccount(getActivity(), MyApplication.sessionId + "", MyApplication.sessionKey,
                new WeiXinListDataCallback(this, loadingDialog, refresh));
    }

    private void addWeixinAccount(HashMap<String, Object> data) {
        LoadingDialog loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();
        new ServerApi().addWxAccount(getActivity(), MyApplication.sessionId + "", MyApplication.sessionKey, data,
                new WeiXinAddAccountCallback(this, loadingDialog));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 1. the last row is the footer for adding a new weixin
        if (position < listView.getAdapter().getCount() - 1) {
            // 2. make it as the current weixin
            WeiXinInfo info = (WeiXinInfo) listView.getAdapter().getItem(position);
            MyApplication.weixinInfo = info;
            // 3. check if the user has set up a payment password
            if (MyApplication.currentUser == null || !MyApplication.currentUser.payment_pwd.equals("1")) {
                // Started through the activity, so the result for request code 100 goes to the
                // activity's onActivityResult.
                getActivity().startActivityForResult(new Intent(getActivity(), GetCodeActivity.class),
                        100);
            } else {
                Intent intent = new Intent(getActivity(), SecondLevelActivity.class);
                intent.putExtra("com.fenrozo.fragment.type", 28);
                getActivity().startActivityForResult(intent, 100);
            }
        } else {
            // add new weixin
            loginWithWeixin();
        }
    }

    private boolean isWeixinAvailable(Context context, IWXAPI api) {
        // Adding an account needs both an installed WeChat app and support for its API.
        return api.isWXAppInstalled() && api.isWXAppSupportAPI();
    }

    /**
     * 微信登录
     */
    final void loginWithWeixin() {
        IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), MyApplication.weixinAppId);
        if (!isWeixinAvailable(getActivity(), api)) {
            Toast.makeText(getActivity(), "请安装微信重试", Toast.LENGTH_LONG).show();
            return;
        }

        // Kept in the field rather than a local, so the dialog stays reachable after this method
        // returns, unlike the per-request dialogs elsewhere.
        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();
        /* 设置微信回调 */
        final UMSocialService controller = UMServiceFactory.getUMSocialService("com.umeng.login");
        // Authorisation results go to WeiXinAuthListener, which receives both this fragment and
        // the controller that ran the request.
        controller.doOauthVerify(getActivity(), SHARE_MEDIA.WEIXIN, new WeiXinAuthListener(this, controller));
    }

    final Handler handler = new WeiXinAuthHandler(this);

    public void deleteWeixinAccount(int position) {
        // position indexes the wrapped adapter, so it has to be an account row and not the footer
        // for the cast to hold.
        WeiXinInfo info = (WeiXinInfo) listView.getAdapter().getItem(position);
        // show loading dialog
        LoadingDialog loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();
        new ServerApi().deleteWxAccount(getActivity(), MyApplication.sessionId, info.id,
                new WeiXinDeleteAccountCallback(this, loadingDialog));
    }
}
