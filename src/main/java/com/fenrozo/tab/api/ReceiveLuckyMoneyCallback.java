/*
 * Extracts the money value from a successful response's data object into a ReciveLuckyMoneyInfo,
 * saves the access token, and forwards the result with that entity as data. handleErrorCode is
 * called first, with the server code. After next, logSignErr runs only for a failed result whose
 * code equals owner.successCode.
 */
package com.fenrozo.tab.api;

import android.content.Context;

import com.fenrozo.tab.entry.ReciveLuckyMoneyInfo;
import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.fenrozo.tab.util.JsonUtil;
import com.sdcl.util.Logger;

import java.util.HashMap;

import org.json.JSONObject;

class ReceiveLuckyMoneyCallback implements ResultCallback {
	private final Context context;
	private final ServerApi owner;
	private final ResultCallback next;
	private final HashMap params;

	ReceiveLuckyMoneyCallback(ServerApi owner, Context context, ResultCallback callback, HashMap params) {
		this.owner = owner;
		this.context = context;
		this.next = callback;
		this.params = params;
	}

	@Override
	public void onResult(HttpResult result) {
		owner.handleErrorCode(result.code, context);
		if (result.result) {
			// throws if the response carries no data
			result.data.toString();
			Logger.info("" + result.toString());
			if (JsonUtil.hasArrayData(result.data.toString(), "data")) {
				try {
					JSONObject jsonObject = new JSONObject(result.data.toString()).getJSONObject("data");
					// money is stored as a string, and a missing or null value becomes an empty
					// string rather than a failure. The entity is placed in data only after the
					// token is saved.
					String money = jsonObject.isNull("money") ? "" : jsonObject.getString("money");
					ReciveLuckyMoneyInfo info = new ReciveLuckyMoneyInfo();
					info.money = money;
					String token = jsonObject.isNull("access_token") ? "" : jsonObject.getString("access_token");
					BaseApi.saveToken(context, token);
					result.data = info;
				} catch (Exception e) {
					e.printStackTrace();
					result.code = 0;
					result.message = "解析参数失败";
					result.result = false;
				}
				Logger.debug(result.data.toString() + "");
			}
		}

		next.onResult(result);
		if (!result.result && result.code == owner.successCode) {
			owner.logSignErr(context, params);
		}
	}
}
