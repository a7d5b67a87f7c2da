/*
 * Loads a page into WebActivity's webView from a config reply, reading the address from
 * data.config.url in the reply JSON. A reply without array data under data does nothing, and a
 * failed reply or a parse error shows a toast.
 */
package com.fenrozo.tab;

import org.json.JSONObject;

import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.fenrozo.tab.util.JsonUtil;
import com.sdcl.util.Logger;
import com.sdcl.util.ToastUtil;

class WebConfigCallback implements ResultCallback {
    final WebActivity activity;

    WebConfigCallback(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(HttpResult originData) {
        Logger.info("" + originData.toString());
        if (originData.result) {
            Logger.debug("" + originData.data.toString());
            if (JsonUtil.hasArrayData(originData.data.toString(), "data")) {
                try {
                    // The string form of originData.data is parsed again as a JSON object, then
                    // walked down through data to config.
                    JSONObject jsonObject = new JSONObject(originData.data.toString()).getJSONObject("data").getJSONObject("config");
                    String msb_url;
                    // isNull is true for a missing key as well as for a JSON null, so both cases
                    // load an empty URL.
                    if (jsonObject.isNull("url")) {
                        msb_url = "";
                    } else {
                        msb_url = jsonObject.getString("url");
                    }

                    Logger.info("msb:" + msb_url);

                    activity.webView.loadUrl(msb_url);


                } catch (Exception e) {
                    e.printStackTrace();
                    // Mark the reply failed and show its message to the user.
                    originData.code = 0;
                    originData.message = "解析参数失败";
                    originData.result = false;
                    ToastUtil.show(activity, "" + originData.message);
                }
            }

        } else {
            ToastUtil.show(activity, "" + originData.message);
        }

    }
}
