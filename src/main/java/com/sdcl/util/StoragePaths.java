package com.sdcl.util;

import android.os.Environment;

import java.io.File;

/**
 * The app's folders on external storage; each path ends in "/" and is created when asked for.
 */
public class StoragePaths {
    public static final String ROOT_NAME = "legend";

    public static String getRootPath() {
        return makeDir(Environment.getExternalStorageDirectory().getPath() + "/" + ROOT_NAME + "/");
    }

    public static String getCacheDir() {
        return makeDir(getRootPath() + "cache/img/");
    }

    private static String makeDir(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return path;
    }
}
