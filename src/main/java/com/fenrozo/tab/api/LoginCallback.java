/*
 * Completes a login. A successful reply is parsed into a LoginInfo from data.page_info, the access
 * token is saved and attached to it, and the account and password are stored in preferences before
 * next receives the result. On that path it also starts a channel ID upload through
 * owner.userBdAccount, whose ChannelIdCallback sets isUploadChannelId to "1" so later logins skip
 * it. Unlike LoginInfoCallback it does not call owner.handleErrorCode.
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

class LoginCallback implements ResultCallback {
        final ServerApi owner;
        final Context context;
        final String username;
        final String password;
        final ResultCallback next;
        final HashMap extras;

        LoginCallback(ServerApi owner, Context context, String account, String pwd, ResultCallback next, HashMap extras) {
            this.owner = owner;
            this.context = context;
            this.username = account;
            this.password = pwd;
            this.next = next;
            this.extras = extras;
        }

        @Override
        public void onResult(HttpResult result) {
            if (result.result) {
                Logger.debug( ""+result.toString());
                if (JsonUtil.hasArrayData(result.data.toString(), "data")) {
                    try {
                        LoginInfo info = (LoginInfo) JsonUtil.parseNestedObject(result.data.toString(), LoginInfo.class, "data", "page_info");
                        // 保存token
                        JSONObject object = new JSONObject(result.data.toString()).getJSONObject("data");
                        // getString is used here without an isNull check, so a reply lacking
                        // access_token throws and the whole login becomes a parse failure.
                        info.access_token = object.getString("access_token");
                        BaseApi.saveToken(context, info.access_token);
                        result.data = info;
                        MyApplication.putPreference("username_login", username);
                        MyApplication.putPreference("pwd_login", password);
                        // 登陆成功后判断ID是否上传
                        if (MyApplication.getPreference("isUploadChannelId", "0").toString().equals("0")) {
                            String channelId = MyApplication.getPreference("channelId", "").toString();
                            owner.userBdAccount(context, channelId, MyApplication.sessionKey, new ChannelIdCallback(this));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // On any exception the result becomes a failure with code 0; result.data
                        // may already hold the LoginInfo if the error came after it was assigned.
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
