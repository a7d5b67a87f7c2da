package com.fenrozo.tab.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads bundled text data.
 */
public class AssetReader {

	/**
	 * The whole UTF-8 text of the asset called name, or, when there is no such asset, of the raw
	 * resource rawResId. An unreadable resource gives "".
	 */
	public static String read(Context context, String name, int rawResId) {
		InputStream in = null;
		try {
			try {
				in = context.getAssets().open(name);
			} catch (IOException e) {
				in = context.getResources().openRawResource(rawResId);
			}
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			return out.toString("UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
