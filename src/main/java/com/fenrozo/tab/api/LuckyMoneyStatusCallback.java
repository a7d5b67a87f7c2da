/*
 * Reads the lucky-money status fields from a successful response's data object into a
 * LuckyMoneyStatusInfo, saves the access token, and forwards the result carrying that entity.
 * handleErrorCode runs before parsing, on the server's code. A failed parse sets code 0 and the
 * fixed failure message before next runs. After next, logSignErr runs only for failures whose code
 * equals owner.successCode.
 */
package com.fenrozo.tab.api;

import android.content.Context;

import com.fenrozo.tab.entry.LuckyMoneyStatusInfo;
import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.fenrozo.tab.util.JsonUtil;
import com.sdcl.util.Logger;

import java.util.HashMap;

import org.json.JSONObject;

class LuckyMoneyStatusCallback implements ResultCallback {
	private final Context context;
	private final ServerApi owner;
	private final HashMap params;
	private final ResultCallback next;

	LuckyMoneyStatusCallback(ServerApi owner, Context context, ResultCallback callback, HashMap params) {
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
					// The three int fields default to 0 and msg to an empty string when absent or
					// null. A present but non-numeric value makes getInt throw, so the whole
					// result becomes a failure.
					int luckmoney_status = jsonObject.isNull("luckmoney_status") ? 0 : jsonObject.getInt("luckmoney_status");
					int is_recive = jsonObject.isNull("is_recive") ? 0 : jsonObject.getInt("is_recive");
					int is_expire = jsonObject.isNull("is_expire") ? 0 : jsonObject.getInt("is_expire");
					String msg = jsonObject.isNull("msg") ? "" : jsonObject.getString("msg");
					LuckyMoneyStatusInfo info = new LuckyMoneyStatusInfo();
					info.luckmoney_status = luckmoney_status;
					info.is_recive = is_recive;
					info.msg = msg;
					info.is_expire = is_expire;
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

		// This runs even when parsing failed, so callers must check result.result before treating
		// data as a LuckyMoneyStatusInfo.
		next.onResult(result);

		if (!result.result && result.code == owner.successCode) {
			owner.logSignErr(context, params);
		}
	}
}
