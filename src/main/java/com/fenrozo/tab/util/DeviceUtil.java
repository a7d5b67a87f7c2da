/*
 * Static helpers that each stand alone: network and GPS checks through system services, opening
 * system settings screens, sizing a ListView to fit all its rows, and writing text to a file on
 * external storage.
 */
package com.fenrozo.tab.util;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Device state, system settings screens, list height and log files.
 */
public class DeviceUtil {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // With no active network the info is null, so this gives false.
        return info != null && info.isConnected();
    }

    public static boolean isGpsEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public static void openSystemSettings(Context context) {
        context.startActivity(new Intent(Settings.ACTION_SETTINGS));
    }

    public static void openNetworkSettings(Context context) {
        context.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }

    /**
     * Sets the list's height to the sum of its rows and dividers, so it can sit in a ScrollView.
     */
    public static void setListViewHeight(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int height = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            // Zero specs mean UNSPECIFIED, so each row reports its natural height.
            item.measure(0, 0);
            height += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers lie only between rows: three rows of 50 with divider 2 give 150 + 2 * 2 = 154;
        // an empty adapter gives 0.
        params.height = height + listView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0);
        listView.setLayoutParams(params);
    }

    /**
     * Writes content to <sdcard>/legend/<dirName>/<time>.<ext> and returns the file name.
     */
    public static String saveCrashLog(Context context, String content, String dirName, String ext) {
        // The name is the current time in milliseconds plus ext, and it is fixed before anything
        // is written.
        String fileName = System.currentTimeMillis() + "." + ext;
        try {
            File dir = new File(Environment.getExternalStorageDirectory().getPath() + "/legend/" + dirName + "/");
            // The result of mkdirs is not checked; a missing directory shows up as the open below
            // failing.
            dir.mkdirs();
            FileOutputStream out = new FileOutputStream(new File(dir, fileName));
            try {
                out.write(content.getBytes("UTF-8"));
            } finally {
                out.close();
            }
        } catch (Exception e) {
            // Any failure is only logged, and the file name is still returned even if nothing was
            // written.
            e.printStackTrace();
        }
        return fileName;
    }
}
