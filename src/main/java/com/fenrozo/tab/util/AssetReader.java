package com.fenrozo.tab.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Reads a raw resource as UTF-8 text.
 */
public class AssetReader {

    /**
     * The whole text of rawResId; name only labels the resource in the error log. "" on failure.
     */
    public static String read(Context context, String name, int rawResId) {
        try {
            InputStream in = context.getResources().openRawResource(rawResId);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            in.close();
            return out.toString("UTF-8");
        } catch (Exception e) {
            android.util.Log.e("AssetReader", "cannot read " + name, e);
            return "";
        }
    }
}
