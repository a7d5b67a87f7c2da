/*
 * Parses the red envelope detail reply for GetRedEnvelopeActivity and writes the result straight
 * into the activity's fields, list and adapter. The JSON is read under data, with an optional
 * luckmoney_info object for the envelope header, my_receive_money for the viewer's amount and a
 * receive_info array with one entry per receiver. After the list is appended, refreshView redraws
 * the screen from the new fields.
 */
package com.fenrozo.tab;

import com.easemob.easeui.remark.RemarkManager;
import com.fenrozo.tab.entry.ReciveLuckyMoneyListInfo;
import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.fenrozo.tab.util.JsonUtil;
import com.fenrozo.tab.util.LoadingDialog;
import com.sdcl.util.ToastUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class RedEnvelopeDetailCallback implements ResultCallback {

		final GetRedEnvelopeActivity activity;
		final LoadingDialog loader;

		RedEnvelopeDetailCallback(GetRedEnvelopeActivity activity,
				LoadingDialog loadingDialog) {
			this.activity = activity;
			this.loader = loadingDialog;
		}

		@Override
		public void onResult(HttpResult result) {
			loader.dismiss();
			if (result.result) {
				try {
					// Nothing is updated unless hasArrayData reports content under data; the reply
					// is parsed from the string form of result.data.
					if (JsonUtil.hasArrayData(result.data.toString(), "data")) {
						ArrayList<ReciveLuckyMoneyListInfo> receiveList = new ArrayList<ReciveLuckyMoneyListInfo>();
						JSONObject dataJson = new JSONObject(result.data
								.toString()).getJSONObject("data");
						// Header fields are set only when luckmoney_info is present and not null;
						// otherwise the activity keeps its earlier values.
						if (!dataJson.isNull("luckmoney_info")) {
							JSONObject infoJson = dataJson
									.getJSONObject("luckmoney_info");
							// remainingCount is read from send_nubmer and totalCount from
							// receive_number, each 0 when the key is missing.
							activity.remainingCount = infoJson
									.optInt("send_nubmer");
							activity.totalCount = infoJson
									.optInt("receive_number");
							activity.avatarUrl = infoJson.optString("head_img",
									"");
							activity.description = infoJson.optString("remark",
									"");
							activity.subtitle = infoJson.optString("real_name",
									"");
							// An is_expire of 1 marks the envelope expired; any other value or a
							// missing key gives false.
							activity.isExpired = infoJson.optInt("is_expire",
									0) == 1 ? true : false;
							activity.statusText = infoJson.optString("user_id",
									"");
							// The sender's user_id, kept in statusText, is looked up for a local
							// remark name; a null or empty remark falls back to real_name.
							String usernameStr = RemarkManager.getInstance()
									.getRemarkName(activity.statusText);
							if (usernameStr != null
									&& !usernameStr.equals("")) {
								activity.senderName = usernameStr;
							} else {
								activity.senderName = activity.subtitle;
							}

						}
						activity.money = dataJson.optString("my_receive_money",
								"0.00");
						// getJSONArray throws when receive_info is missing, which lands in the
						// catch and skips the list update and refreshView.
						JSONArray array = dataJson.getJSONArray("receive_info");
						int len = array.length();
						for (int i = 0; i < len; i++) {
							JSONObject sub = array.getJSONObject(i);
							String user_id = sub.optString("user_id", "");
							String hx_id = sub.optString("user_id", "");
							String money = sub.optString("money", "");
							String head_img = sub.optString("head_img", "");
							String real_name = sub.optString("real_name", "");
							String receive_time = sub.optString("receive_time",
									"");
							int is_best = sub.optInt("is_best", 0);
							ReciveLuckyMoneyListInfo info = new ReciveLuckyMoneyListInfo(
									user_id, hx_id, money, head_img, real_name,
									receive_time, is_best);
							receiveList.add(info);
						}
						if (receiveList != null) {
							// Entries are added to whatever the list already holds, and the scroll
							// view then returns to the top.
							activity.receiveList.addAll(receiveList);
							activity.receiveAdapter.notifyDataSetChanged();
							activity.contentScrollView.smoothScrollTo(0, 0);
						}

						activity.refreshView();
					}

				} catch (Exception e) {
					e.printStackTrace();
				}

			} else {
				// Failures with other codes show the server message.
				if (!MyApplication.isRetryableError(result.code)) {

					ToastUtil.show(activity.getApplicationContext(), ""
							+ result.message);

				}
			}
		}
	}
