package com.fenrozo.tab.api;

import android.content.Context;

import com.fenrozo.tab.http.ResultCallback;

import java.util.HashMap;

/**
 * Same as AdListCallback for the collected adverts; cached under adCollectListAction.
 */
class CollectListCallback extends AdListCallback {

    CollectListCallback(ServerApi api, Context context, String cacheKey, ResultCallback next, HashMap params) {
        super(api, context, cacheKey, next, params, ServerApi.adCollectListAction);
    }
}
