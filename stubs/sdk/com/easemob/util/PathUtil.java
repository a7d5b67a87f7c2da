// Stand-in for the Easemob chat SDK: the folders where chat pictures and video thumbnails are kept.
package com.easemob.util;

import android.os.Environment;

import java.io.File;

public class PathUtil {
	private static final PathUtil instance = new PathUtil();

	public static PathUtil getInstance() {
		return instance;
	}

	public File getImagePath() {
		return dir("image");
	}

	public File getVideoPath() {
		return dir("video");
	}

	private File dir(String name) {
		File dir = new File(Environment.getExternalStorageDirectory(), "easemob/" + name);
		dir.mkdirs();
		return dir;
	}
}
