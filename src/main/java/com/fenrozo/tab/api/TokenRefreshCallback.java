/*
 * Stores the access token found in data of a successful response and forwards the same result,
 * with data unchanged, to the wrapped callback. handleErrorCode waits until after next and
 * logSignErr, so a parse failure reaches it as code 0.
 */
package com.fenrozo.tab.api;

import android.content.Context;

import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.fenrozo.tab.util.JsonUtil;
import com.sdcl.util.Logger;

import java.util.HashMap;

import org.json.JSONObject;

class TokenRefreshCallback implements ResultCallback {
	private final Context context;
	private final ServerApi owner;
	private final ResultCallback next;
	private final HashMap params;

	TokenRefreshCallback(ServerApi owner, Context context, ResultCallback callback, HashMap params) {
		this.owner = owner;
		this.context = context;
		this.next = callback;
		this.params = params;
	}

	@Override
	public void onResult(HttpResult result) {
		if (result.result) {
			// throws if the response carries no data
			result.data.toString();
			Logger.info("" + result.toString());
			if (JsonUtil.hasArrayData(result.data.toString(), "data")) {
				try {
					// getJSONObject throws when data is missing or not an object. The catch then
					// sets result to false, code to 0 and the fixed failure message before next
					// sees it.
					JSONObject jsonObject = new JSONObject(result.data.toString()).getJSONObject("data");
					String token = jsonObject.isNull("access_token") ? "" : jsonObject.getString("access_token");
					BaseApi.saveToken(context, token);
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

		owner.handleErrorCode(result.code, context);
	}
}
