package com.fenrozo.tab.api;

import android.content.Context;

import com.fenrozo.tab.http.ResultCallback;

import java.util.HashMap;

/**
 * Same as AdListCallback for the user's own adverts; cached under getMyAdAction.
 */
class AdvertListCallback extends AdListCallback {

    AdvertListCallback(ServerApi api, Context context, String cacheKey, ResultCallback next, HashMap params) {
        super(api, context, cacheKey, next, params, ServerApi.getMyAdAction);
    }
}
