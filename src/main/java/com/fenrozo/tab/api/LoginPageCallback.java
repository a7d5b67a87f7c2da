/*
 * Handles a successful login reply the same way as LoginInfoCallback: it parses a LoginInfo from
 * data.page_info, attaches and saves the access token, and stores MyApplication.userName and the
 * password in preferences. It never calls owner.handleErrorCode, so no error-code handling happens
 * before next receives the result. After next returns, owner.logSignErr is called for a failure
 * that still carries ServerApi.successCode.
 */
package com.fenrozo.tab.api;

import android.content.Context;

import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.fenrozo.tab.entry.LoginInfo;
import com.fenrozo.tab.util.JsonUtil;
import com.sdcl.util.Logger;

import java.util.HashMap;

import org.json.JSONObject;

class LoginPageCallback  implements ResultCallback{
        final ServerApi owner;
        final Context context;
        final String password;
        final ResultCallback next;
        final HashMap extras;

        LoginPageCallback(ServerApi owner, Context context, String password, ResultCallback next, HashMap extras) {
            this.owner = owner;
            this.context = context;
            this.password = password;
            this.next = next;
            this.extras = extras;
        }

        @Override
        public void onResult(HttpResult result) {
            if (result.result) {
                Logger.debug( ""+result.toString());

                // Without a 'data' entry the raw reply is forwarded as is and nothing is saved.
                if (JsonUtil.hasArrayData(result.data.toString(), "data")) {
                    try {
                        LoginInfo info = (LoginInfo) JsonUtil.parseNestedObject(result.data.toString(), LoginInfo.class, "data", "page_info");
                        // 保存token
                        JSONObject object = new JSONObject(result.data.toString());
                        Logger.error(""+object.toString());
                        JSONObject jsonOJ = object.getJSONObject("data");
                        // isNull covers both an absent key and a JSON null, so either case saves
                        // an empty token.
                        info.access_token = jsonOJ.isNull("access_token") ? "" : jsonOJ.getString("access_token");
                        BaseApi.saveToken(context, info.access_token);
                        result.data = info;
                        MyApplication.putPreference("username_login", MyApplication.userName);

                        MyApplication.putPreference("pwd_login", password);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Code 0 together with result=false marks a local parse failure, replacing
                        // whatever code the server sent.
                        result.code = 0;
                        result.message = "解析参数失败";
                        result.result = false;
                    }

                    Logger.debug( ""+result.data.toString());
                }
            }
            Logger.debug( ""+result.toString());
            next.onResult(result);
            if (!result.result && result.code == ServerApi.successCode) {
                owner.logSignErr(context, extras);
            }
        }

    }
