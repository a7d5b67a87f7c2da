/*
 * Turns a successful response's data object into an AddLuckyMoneyInfo, stores the access token
 * from the same object, and passes the result, now carrying the entity, to the wrapped callback.
 * Error codes go to handleErrorCode before parsing, so it sees the server code rather than any
 * later parse failure.
 */
package com.fenrozo.tab.api;

import android.content.Context;

import com.fenrozo.tab.entry.AddLuckyMoneyInfo;
import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.fenrozo.tab.util.JsonUtil;
import com.sdcl.util.Logger;

import java.util.HashMap;

import org.json.JSONObject;

class AddLuckyMoneyCallback implements ResultCallback {
	private final Context context;
	private final ServerApi owner;
	private final ResultCallback next;
	private final HashMap params;

	AddLuckyMoneyCallback(ServerApi owner, Context context, ResultCallback callback, HashMap params) {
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
					String luckymoney_id = jsonObject.isNull("luckymoney_id") ? "" : jsonObject.getString("luckymoney_id");
					// send_type defaults to 1 when absent or null, while luckymoney_id defaults to
					// an empty string.
					int send_type = jsonObject.isNull("send_type") ? 1 : jsonObject.getInt("send_type");

					AddLuckyMoneyInfo info = new AddLuckyMoneyInfo();
					info.luckymoney_id = luckymoney_id;
					info.send_type = send_type;

					String token = jsonObject.isNull("access_token") ? "" : jsonObject.getString("access_token");
					BaseApi.saveToken(context, token);

					// This assignment comes last, so a throw in any earlier step leaves data as
					// the raw response, and the catch turns the result into a failure with code 0.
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
