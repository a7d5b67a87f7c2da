/*
 * Parses a successful reply into a VersonInfo from data.version_info for next. On the way it reads
 * data.error_upload_switch to set the global MyApplication.isInitialized flag. Whether or not the
 * reply succeeded, next is called and then owner.logSignErr for a failure that still carries
 * ServerApi.successCode; owner.handleErrorCode is not called.
 */
package com.fenrozo.tab.api;

import android.content.Context;

import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.http.ResultCallback;
import com.fenrozo.tab.entry.VersonInfo;
import com.fenrozo.tab.util.JsonUtil;
import com.sdcl.util.Logger;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 解析版本信息
 */
class VersionCallback   implements ResultCallback{
    final ServerApi owner;
    final ResultCallback next;
    final Context context;
    final HashMap extras;

    VersionCallback(ServerApi owner, ResultCallback next, Context context, HashMap extras) {
        this.owner = owner;
        this.next = next;
        this.context = context;
        this.extras = extras;
    }

    @Override
    public void onResult(HttpResult result) {
        if (result.result) {
            Logger.debug( ""+result.toString());
            if (JsonUtil.hasArrayData(result.data.toString(), "data")) {
                try {
                    // The 'data' value is read as text and parsed again into an object to reach
                    // the switch.
                    String data=new JSONObject(result.data.toString()).getString("data");
                    JSONObject object=new JSONObject(data);
                    // An absent or JSON-null switch leaves the flag as it was. Any present value
                    // other than 1, including text that optInt cannot read as a number, sets it
                    // false.
                    if(!object.isNull("error_upload_switch")){
                        int error_upload_switch=object.optInt("error_upload_switch",0);
                        if (error_upload_switch==1){
                            MyApplication.isInitialized=true;
                        }else{
                            MyApplication.isInitialized=false;
                        }
                    }
                    // Assigned only after the switch has been applied, so a bad version_info still
                    // leaves the flag change in place.
                    result.data = JsonUtil.parseNestedObject(result.data.toString(), VersonInfo.class, "data", "version_info");
                } catch (Exception e) {
                    e.printStackTrace();
                    result.code = 0;
                    result.message = "解析参数失败";
                    result.result = false;
                }

                Logger.debug( ""+result.data.toString());
            }

            next.onResult(result);
            if (!result.result && result.code == ServerApi.successCode) {
                owner.logSignErr(context, extras);
            }
        } else {
			// Here result.result is false, so the check below depends only on the code.
			next.onResult(result);
			if (!result.result && result.code == ServerApi.successCode) {
                owner.logSignErr(context, extras);
            }
        }
    }
}
