/*
 * Fills the WeChat account list from a list response, after dismissing the loading dialog. A null
 * or empty list becomes an empty ArrayList, and on a first load, where reload is false, it also
 * starts loginWithWeixin. The list goes into the WeiXinAdapter, which is unwrapped from a
 * HeaderViewListAdapter when the ListView has headers or footers.
 */
package com.fenrozo.tab.fragment;

import android.widget.HeaderViewListAdapter;

import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.adapter.WeiXinAdapter;
import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.fenrozo.tab.util.LoadingDialog;
import com.sdcl.util.Logger;
import com.sdcl.util.ToastUtil;

import java.util.ArrayList;

class WeiXinListDataCallback implements ResultCallback {
	final WeiXinListFragment fragment;
	final LoadingDialog progress;
	final boolean reload;

	WeiXinListDataCallback(WeiXinListFragment fragment, LoadingDialog progress, boolean reload) {
		this.fragment = fragment;
		this.progress = progress;
		this.reload = reload;
	}

	@Override
	public void onResult(HttpResult result) {
		progress.dismiss();
		if (result.result) {
			try {
				// Data that is not an ArrayList throws ClassCastException, which is printed,
				// leaving the adapter unchanged.
				ArrayList weiXinList = (ArrayList) result.data;
				if (weiXinList == null || weiXinList.size() <= 0) {
					weiXinList = new ArrayList(); // 保证后面运行无NPE
					// With reload true, an empty list only clears the adapter and does not start a
					// login.
					if (!reload) {
						fragment.loginWithWeixin();
					}
				}
				Logger.info("" + weiXinList.toString());
				// A ListView that has headers or footers returns a HeaderViewListAdapter wrapper,
				// so the real adapter has to be unwrapped first.
				if (fragment.listView.getAdapter() instanceof HeaderViewListAdapter) {
					WeiXinAdapter adapter = (WeiXinAdapter)(((HeaderViewListAdapter)fragment.listView.getAdapter()).getWrappedAdapter());
					// If the wrapped adapter is not a WeiXinAdapter, the cast throws and the catch
					// prints it.
					adapter.setData(weiXinList);
				} else if (fragment.listView.getAdapter() instanceof WeiXinAdapter) {
					((WeiXinAdapter)fragment.listView.getAdapter()).setData(weiXinList);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			if (!MyApplication.isRetryableError(result.code)) {
				ToastUtil.show(fragment.context, "" + result.message);
			}
		}
	}
}
