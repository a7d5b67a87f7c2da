/*
 * Handles the work-address config response. The loading dialog is dismissed and data.config is
 * parsed into WorkInfo entries. The top-level names are shown in the fragment's address adapter,
 * and the raw JSON is cached. The workList stored here is the list WorkAddrItemClickListener later
 * indexes by position. The cache entry is replaced by delete-then-save under a key built from
 * sessionKey, cacheKey and getSysConfigAction.
 */
package com.fenrozo.tab.fragment;

import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.adapter.AddressAdapter;
import com.fenrozo.tab.api.ServerApi;
import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.fenrozo.tab.data.LocationDao;
import com.fenrozo.tab.entry.WorkInfo;
import com.fenrozo.tab.util.JsonUtil;
import com.fenrozo.tab.util.LoadingDialog;
import com.sdcl.util.Logger;

import java.util.ArrayList;

class WorkAddrDataCallback implements ResultCallback {
	final WorkAddrFragment fragment;
	final LoadingDialog progress;
	final String cacheKey;

	WorkAddrDataCallback(WorkAddrFragment fragment, LoadingDialog progress, String cacheKey) {
		this.fragment = fragment;
		this.progress = progress;
		this.cacheKey = cacheKey;
	}

	@Override
	public void onResult(HttpResult result) {
		// Dismissed first, so the dialog closes on every outcome, even when nothing parses.
		progress.dismiss();
		if (result.result) {
			// content keeps the raw response text for the cache, because result.data is replaced
			// by the parsed list below.
			String content = result.data.toString();
			Logger.debug("" + result.data.toString());
			if (JsonUtil.hasArrayData(result.data.toString(), "data")) {
				try {
					ArrayList<WorkInfo> workList = JsonUtil.parseList(result.data.toString(), WorkInfo.class, "data", "config");

					result.data = workList;
					// A null or empty parse keeps the previous workList and adapter rows, yet the
					// cache below is still overwritten.
					if (workList != null && workList.size() > 0) {
						Logger.info("" + workList.toString());

						fragment.workList = workList;

						// Adapter rows follow workList order, so a clicked position maps straight
						// back to workList.get(position).
						ArrayList<AddressAdapter.AddressItem> addresses = new ArrayList<AddressAdapter.AddressItem>();
						for (int i = 0; i < fragment.workList.size(); i++) {
							addresses.add(new AddressAdapter.AddressItem(fragment.workList.get(i).id, fragment.workList.get(i).work));
						}
						fragment.adapter.clearAddresses();
						fragment.adapter.addAddresses(addresses);
						fragment.adapter.notifyDataSetChanged();
					}

					// 保存数据
					LocationDao dao = new LocationDao(fragment.activity);
					// The key is a plain concatenation: sessionKey "abc" with cacheKey "_work"
					// gives "abc_work" followed by getSysConfigAction.
					dao.deleteLocation(MyApplication.sessionKey + cacheKey + ServerApi.getSysConfigAction);
					dao.save(MyApplication.sessionKey + cacheKey + ServerApi.getSysConfigAction, content, MyApplication.sessionKey);
				} catch (Exception e) {
					e.printStackTrace();
					// A parse or cache failure marks the result as failed with code 0. result.data
					// then still holds the raw string.
					result.code = 0;
					result.message = "解析参数失败";
					result.result = false;
				}
				// After a successful parse this logs the list, and after a failure it logs the
				// original JSON.
				Logger.info("" + result.data.toString());
			}
		}
	}
}
