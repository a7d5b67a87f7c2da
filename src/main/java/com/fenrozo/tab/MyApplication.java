package com.fenrozo.tab;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.util.DisplayMetrics;

import com.easemob.easeui.EaseChatManager;
import com.fenrozo.tab.api.BaseApi;
import com.fenrozo.tab.api.ServerApi;
import com.fenrozo.tab.entry.AdvertInfo;
import com.fenrozo.tab.entry.GroupInfo;
import com.fenrozo.tab.entry.HxAccountInfo;
import com.fenrozo.tab.entry.IncomeInfo;
import com.fenrozo.tab.entry.LoginInfo;
import com.fenrozo.tab.entry.TeamChildInfoEx;
import com.fenrozo.tab.entry.UserInfo;
import com.fenrozo.tab.entry.WeiXinInfo;
import com.fenrozo.tab.util.ApkUpdater;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.sdcl.util.DensityUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * The application: app-wide session state shared by the screens, preferences, and the start-up
 * set-up (screen size, image loader and its display options).
 */
public class MyApplication extends Application {
    /**
     * Root of every API path; ends in "/". Tests point it at the local stand-in server.
     */
    public static String apiBaseUrl = "http://api.app.example/";

    /** Access token sent as "token"; written by BaseApi.saveToken. */
    public static String sessionId = "";
    /** Login account (mobile number); the UI also uses it as a cache-key prefix. */
    public static String sessionKey = "";
    public static String userName;

    /** One-shot hand-off from one screen to the next; the reader clears it. */
    public static Object handOff;

    public static UserInfo currentUser;
    public static HxAccountInfo hxAccountInfo;
    public static ArrayList<GroupInfo> groupList;
    public static ArrayList<TeamChildInfoEx> teamChildList = new ArrayList<TeamChildInfoEx>();
    public static AdvertInfo advertInfo;
    public static LoginInfo loginInfo;
    public static IncomeInfo incomeInfo;
    public static WeiXinInfo weixinInfo;

    public static String weixinAppId = "YOUR_WEIXIN_APP_ID";

    public static DisplayImageOptions roundedHeadOptions;
    public static DisplayImageOptions userHeadOptions;
    public static DisplayImageOptions defaultHeadOptions;
    public static DisplayImageOptions plainImageOptions;

    /** Set from the server's error_upload_switch; enables the sign-error upload. */
    public static boolean isInitialized = false;
    public static boolean isLoginChecked = false;
    public static boolean isAdvertShown = false;
    /** Consecutive failures counted by RetryCallback. */
    public static int initCount = 0;
    /** Chosen withdrawal channel: -1 none, 0 set password, 1 bank card, 2 WeChat. */
    public static int lastStatus = -1;

    public static final String PREFS_NAME = AppConstants.APP_NAME;

    private static final int[] GRADE_NAMES = { R.string.grade_lv1, R.string.grade_lv2, R.string.grade_lv3,
            R.string.grade_lv4, R.string.grade_lv5, R.string.grade_lv6, R.string.grade_lv7, R.string.grade_lv8,
            R.string.grade_lv9, R.string.grade_lv10, R.string.grade_lv11, R.string.grade_lv12, R.string.grade_lv13 };

    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();

        DisplayMetrics dm = getResources().getDisplayMetrics();
        DensityUtils.screenSize.set(dm.widthPixels, dm.heightPixels);

        initImageLoader();

        for (String dir : new String[] { AppConstants.ROOT_DIR, AppConstants.CACHE_DIR, AppConstants.IMAGE_CACHE_DIR,
                AppConstants.LOG_DIR, AppConstants.DOWNLOAD_DIR }) {
            new File(Environment.getExternalStorageDirectory() + dir).mkdirs();
        }
    }

    private void initImageLoader() {
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(this)
                .threadPoolSize(3).denyCacheImageMultipleSizesInMemory().build());
        roundedHeadOptions = new DisplayImageOptions.Builder()
                .showStubImage(R.drawable.ease_default_avatar).showImageForEmptyUri(R.drawable.ease_default_avatar)
                .showImageOnFail(R.drawable.ease_default_avatar).cacheInMemory().cacheOnDisc()
                .displayer(new RoundedBitmapDisplayer(DensityUtils.dip2px(this, 100))).build();
        userHeadOptions = new DisplayImageOptions.Builder()
                .showStubImage(R.drawable.ease_default_avatar).showImageForEmptyUri(R.drawable.ease_default_avatar)
                .showImageOnFail(R.drawable.ease_default_avatar).cacheInMemory().cacheOnDisc()
                .displayer(new RoundedBitmapDisplayer(DensityUtils.dip2px(this, 8))).build();
        defaultHeadOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.icon_def_ad_bg).showImageOnFail(R.drawable.icon_def_ad_bg)
                .cacheInMemory().cacheOnDisc().build();
        plainImageOptions = new DisplayImageOptions.Builder()
                .showStubImage(R.drawable.icon_def_ad_bg).showImageForEmptyUri(R.drawable.icon_def_ad_bg)
                .showImageOnFail(R.drawable.icon_def_ad_bg).cacheInMemory().cacheOnDisc().build();
    }

    private static SharedPreferences preferences() {
        return appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The stored value, typed like defValue (Integer, Boolean, Long, Float, else String).
     */
    public static Object getPreference(String key, Object defValue) {
        SharedPreferences sp = preferences();
        if (defValue instanceof Integer) {
            return sp.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Long) {
            return sp.getLong(key, (Long) defValue);
        } else if (defValue instanceof Float) {
            return sp.getFloat(key, (Float) defValue);
        }
        return sp.getString(key, defValue == null ? null : defValue.toString());
    }

    /**
     * Stores value under key by its type; null removes the key.
     */
    public static void putPreference(String key, Object value) {
        SharedPreferences.Editor editor = preferences().edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value.toString());
        }
        editor.commit();
    }

    /**
     * True for the codes the API layer handles itself (BaseApi.handleErrorCode logs out on an
     * invalid token), so callers show no toast for them.
     */
    public static boolean isRetryableError(int code) {
        return code == BaseApi.tokenInvalidCode;
    }

    public static int getAppVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (Exception e) {
            return 1;
        }
    }

    public static String getAppVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Display name of an advert's grade limit: grade_lv1..13, or grade_all for any other value.
     */
    public static String getGradeName(Context context, int grade) {
        if (grade >= 1 && grade <= GRADE_NAMES.length) {
            return context.getString(GRADE_NAMES[grade - 1]);
        }
        return context.getString(R.string.grade_all);
    }

    /**
     * Downloads an apk link in the app and starts its install; opens any other URL in the browser.
     */
    public static void openUrl(Activity activity, String url) {
        if (url.endsWith("apk")) {
            ApkUpdater.startDownload(url, activity);
        } else {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    /**
     * Ends the session and shows the login screen. notifyServer also tells the server (the
     * settings' exit button); a failed session (invalid token, repeated failures) does not.
     */
    public static void logout2(Context context, boolean notifyServer) {
        if (notifyServer) {
            new ServerApi().logout(context, sessionId, new LogoutCallback());
        }
        EaseChatManager.getInstance().logout(false, new EmptyHxCallback());
        BaseApi.saveToken(context, "");
        sessionKey = "";
        currentUser = null;
        hxAccountInfo = null;
        loginInfo = null;
        advertInfo = null;
        groupList = null;
        teamChildList.clear();
        handOff = null;
        putPreference("username_login", null);
        putPreference("pwd_login", null);
        // Named, not LoginActivity.class, so the application class does not depend on the screens.
        Intent intent = new Intent().setClassName(context, "com.fenrozo.tab.LoginActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
