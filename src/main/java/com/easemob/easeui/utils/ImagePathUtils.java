/*
 * Maps a remote image URL to a local file path inside the image directory of PathUtil, named after
 * the URL's last path segment; thumbnails get a "th" prefix.
 */
package com.easemob.easeui.utils;

import com.easemob.util.EMLog;
import com.easemob.util.ImageUtils;
import com.easemob.util.PathUtil;

public class ImagePathUtils extends ImageUtils {
	
	
    public static String getImagePath(String remoteUrl) {
        String imageName = remoteUrl.substring(remoteUrl.lastIndexOf("/") + 1, remoteUrl
                .length());
        String path = PathUtil.getInstance().getImagePath() + "/" + imageName;
        EMLog.d("msg", "image path:" + path);
        return path;

    }

    public static String getThumbnailPath(String remoteUrl) {
        String thumbName = "th"
                + remoteUrl.substring(remoteUrl.lastIndexOf("/") + 1, remoteUrl.length());
        String path = PathUtil.getInstance().getImagePath() + "/" + thumbName;
        EMLog.d("msg", "thum image path:" + path);
        return path;
    }

}
