/*
 * Receives the WeChat profile map after authorization and maps its fields to the parameter names
 * addAccount expects. The account is then added with WeiXinListFragment.addAccount. Code 3 goes to
 * the handler first, on every call, so the loading dialog closes whatever the status.
 */
package com.fenrozo.tab.fragment;

import android.util.Log;

import com.sdcl.util.ToastUtil;
import com.umeng.socialize.controller.listener.SocializeListeners;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

class WeiXinUserInfoListener implements SocializeListeners.UMDataListener {
	final WeiXinAuthListener listener;

	WeiXinUserInfoListener(WeiXinAuthListener listener) {
		this.listener = listener;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onComplete(int status, Map<String, Object> info) {
		listener.fragment.handler.sendEmptyMessage(3);
		// Only status 200 with a non-null map goes on; any other status is only logged.
		if (status == 200 && info != null) {
			try {
				StringBuilder sb = new StringBuilder();
				Set<String> keys = info.keySet();
				HashMap<String, Object> params = new HashMap<String, Object>();
				for (String key : keys) {
					// Every key, null values included, is logged as key=value, one pair per line.
					sb.append(key + "=" + info.get(key) + "\r\n");
					// Null values are never sent.
					if (info.get(key) == null) continue;
					// openid, unionid, province, city and country keep their keys, nickname
					// becomes nick_name and headimgurl becomes head_img. Any other key is only
					// logged.
					if (key.equals("openid") || key.equals("unionid") || key.equals("province") || key.equals("city") || key.equals("country")) {
						params.put(key, info.get(key));
					} else if (key.equals("nickname")) {
						params.put("nick_name", info.get(key));
					} else if (key.equals("sex")) {
						// The value is inverted into a string: 1 gives "0", and any other integer,
						// such as 2, gives "1".
						String sex = ((Integer) info.get(key)).intValue() == 1 ? "0" : "1";
						params.put("sex", sex);
					} else if (key.equals("headimgurl")) {
						params.put("head_img", info.get(key));
					}
				}
				Log.d("TestData", sb.toString());
				WeiXinListFragment.addAccount(listener.fragment, params);
			} catch (Exception e) {
				// Any exception, such as a non-Integer sex, drops the whole add-account request.
				e.printStackTrace();
				// The whole request is dropped, and only a toast is shown.
				ToastUtil.show(listener.fragment.context, "获取授权信息异常！");
			}
		} else {
			Log.d("TestData", "发生错误：" + status);
		}
	}
}
