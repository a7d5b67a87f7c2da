/*
 * Builds a list of UserInfoForEase from the data.user_info array of a successful response, saves
 * the access token found beside it, and forwards the result with data replaced by that list. The
 * raw JSON text is captured before parsing. Any parse error leaves data unchanged and marks the
 * result failed with code 0 before next runs. After next, logSignErr handles failures whose code
 * equals owner.successCode.
 */
package com.fenrozo.tab.api;

import android.content.Context;

import com.fenrozo.tab.entry.UserInfoForEase;
import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.fenrozo.tab.util.JsonUtil;
import com.sdcl.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

class ContactListCallback implements ResultCallback {
	private final Context context;
	private final ServerApi owner;
	private final ResultCallback next;
	private final HashMap params;

	ContactListCallback(ServerApi owner, Context context, ResultCallback callback, HashMap params) {
		this.owner = owner;
		this.context = context;
		this.next = callback;
		this.params = params;
	}

	@Override
	public void onResult(HttpResult result) {
		owner.handleErrorCode(result.code, context);
		if (result.result) {
			// This runs outside the try, so a null data throws here and next is never called.
			String json = result.data.toString();
			Logger.info("" + result.toString());
			if (JsonUtil.hasArrayData(result.data.toString(), "data")) {
				try {
					JSONObject jsonObject = new JSONObject(json).getJSONObject("data");
					ArrayList<UserInfoForEase> infoList = new ArrayList<>();
					// A missing or null user_info yields an empty list rather than a failure.
					if (!jsonObject.isNull("user_info")) {
						JSONArray array = jsonObject.getJSONArray("user_info");
						int length = array.length();
						for (int i = 0; i < length; i++) {
							// getJSONObject throws when an element is not an object, which fails
							// the whole response instead of skipping that entry. Absent fields
							// inside an entry fall back to an empty string or 0 through the opt
							// calls.
							JSONObject json1 = array.getJSONObject(i);
							String hx_account = json1.optString("hx_id", "");
							String user_name = json1.optString("user_name", "");
							String head_url = json1.optString("head_url", "");
							int is_child = json1.optInt("is_child", 0);
							String duty = json1.optString("duty", "");
							int member = json1.optInt("member", 0);
							String telephone = json1.optString("telephone", "");
							String address = json1.optString("address", "");
							String user_id = json1.optString("user_id", "");
							UserInfoForEase info = new UserInfoForEase(hx_account, user_name, head_url, duty, is_child, member, telephone, address, user_id);
							infoList.add(info);
						}
					}
					String token = jsonObject.isNull("access_token") ? "" : jsonObject.getString("access_token");
					BaseApi.saveToken(context, token);
					result.data = infoList;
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
