/*
 * Holds app-wide compile-time constants: feature switches, storage directory paths built from
 * APP_DIR_NAME, and request and result codes for exchanges between activities.
 */
package com.fenrozo.tab;

/**
 * @description 常量配置
 */

public interface AppConstants {

    public static final boolean ENABLE_ANIMATION = true;

    public static final boolean ENABLE_TEST_SERVER = false;

    public static final String APP_NAME = "legend";

    public static final String APP_DIR_NAME = "legend";

    /**
     * Each path built from ROOT_DIR starts with "/legend"; for example, CACHE_DIR becomes
     * "/legend/cache/" and LOG_DIR becomes "/legend/log/".
     */
    public static final String ROOT_DIR = "/" + APP_DIR_NAME;

    public static final String CACHE_DIR = ROOT_DIR + "/cache/";

    /**
     * Written as a literal rather than built from CACHE_DIR, so it equals CACHE_DIR + "img/" only
     * while APP_DIR_NAME stays "legend".
     */
    public static final String IMAGE_CACHE_DIR = "/legend/cache/img/";

    public static final String LOG_DIR = ROOT_DIR + "/log/";

    public static final String DOWNLOAD_DIR = ROOT_DIR + "/download/";

    public static final boolean ENABLE_PUSH = true;

    public static final boolean ENABLE_LOCATION_SHARE = false;

    public static final boolean ENABLE_MAP_MARKER = false;

    public static final boolean ENABLE_GROUP_CHAT = false;

    public static final boolean ENABLE_VOICE = false;

    public static final boolean ENABLE_VIDEO = false;

    public static final boolean ENABLE_SCAN = false;

    public static final boolean ENABLE_SHAKE = false;

    public static final boolean ENABLE_NOTIFY_SOUND = false;

    public static final int REQUEST_CODE_LIST = 100;

    public static final int REQUEST_CODE_PICK = 101;

    public static final int REQUEST_CODE_CAPTURE = 102;

    public static final int REQUEST_CODE_MODIFY = 104;

    /**
     * RemarkUpdateCallback passes this to setResult together with the new remark, so it is used as
     * a result code rather than a request code.
     */
    public static final int RESULT_CODE_REMARK = 105;

    public static final int RESULT_CODE_GROUP = 106;

    public static final int RESULT_CODE_MEMBER = 107;

    public static final boolean ENABLE_AUTO_LOGIN = true;

    public static final boolean ENABLE_REMEMBER_PASSWORD = true;

    public static final boolean ENABLE_DEBUG_VIEW = false;
}
