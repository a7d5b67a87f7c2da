/*
 * Loads images by URL through a file cache. loadPicture tries the cached file first and calls back
 * at once on a hit; otherwise it starts a background download that decodes the image, writes it to
 * the cache path and into ImageCache, and then calls back on the main thread. getCachePath maps a
 * URL to a file for both the lookup and the download, so both use the same path. The listener
 * field is overwritten by each loadPicture call, while each download task keeps its own copy.
 */
package com.fenrozo.tab.api;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;

import com.sdcl.util.BitmapUtils;
import com.sdcl.util.FileNames;
import com.sdcl.util.ImageCache;
import com.sdcl.util.Logger;
import com.sdcl.util.StoragePaths;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * 图片加载类
 *
 */
public class PictureLoader {

    public interface PictureCallback {
        void onLoaded(Drawable drawable);
    }

    private PictureCallback listener;

    /**
     * 显示图片，若图片没下载到本地，则直接返回null，并后台下载，下载完成后触发image回调 否则返回加载后的图片Drawable
     */
    public Drawable loadPicture(String imgUrl, PictureCallback listener) {
        this.listener = listener;
        String filePath = getCachePath(imgUrl);
        Drawable d = Drawable.createFromPath(filePath);
        if (d == null) {// 下载后加载
            // On a miss the method returns null right away, and the callback can only come later
            // from the download task.
            new DownloadPictureTask().execute(imgUrl);
        } else {// 直接加载，并触发回调
            this.listener.onLoaded(d);
        }
        return d;
    }

    public Drawable getDrawable(String url) {
        String cachePath = getCachePath(url);
        // Reads only the file cache and never downloads; null means the file is missing or cannot
        // be decoded.
        return Drawable.createFromPath(cachePath);
    }

    /**
     * 图片的本地缓存路径
     */
    public static String getCachePath(String imgUrl) {
        StringBuffer filePath = new StringBuffer();
        // Any failure while building the path is logged and yields an empty path instead of an
        // exception.
        try {
            filePath.append(StoragePaths.getCacheDir());
            filePath.append(FileNames.fromUrl(imgUrl)).append(".j");
        } catch (Exception e) {
            Logger.error("" + e);
            return "";
        }
        return filePath.toString();
    }

    /**
     * 用于下载完成后的回调
     *
     */
    private class DownloadPictureTask extends AsyncTask<String, Integer, String> {

        /**
         * Copied from the outer listener when the task is created, so a later loadPicture call
         * that replaces the listener does not redirect this download's callback.
         */
        private final PictureCallback callback = listener;

        @Override
        protected String doInBackground(String... params) {

            return downloadBitmap(params);
        }

        @Override
        protected void onPostExecute(String filePath) {
            // onPostExecute runs on the main thread, so the callback is delivered there.
            onPictureDownloaded(filePath);
        }

        protected String downloadBitmap(String... params) {
            String savedPath = null;
            Logger.debug("*************************");
            String imgUrl = params[0];
            String filePath = getCachePath(imgUrl);
            try {
                // A malformed URL throws here and is caught by the outer handler, so the method
                // returns null.
                URL url = new URL(imgUrl);
                Bitmap bitmap = null;
                if (url != null) {
                    InputStream in = null;
                    try {
                        in = url.openStream();
                        bitmap = BitmapFactory.decodeStream(in);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Logger.error(e);
                    } catch (OutOfMemoryError e) {
                        Logger.error(e);
                        bitmap = null;
                    } finally {
                        if (in != null) {
                            try {
                                in.close();
                            } catch (IOException e) {
                                Logger.error(e);
                            }
                        }
                    }
                }
                if (bitmap != null) {
                    // The bitmap is written to the same path that loadPicture checks, so the next
                    // call for this URL is served from the file without downloading.
                    BitmapUtils.saveBitmap(bitmap, filePath);
                    ImageCache.getInstance().put(imgUrl, bitmap);
                    savedPath = filePath;
                } else {
                    Logger.error("PictureUtil.loadPicture.new Runnable() {...}.run-->图片下载失败");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return savedPath;
        }

        protected void onPictureDownloaded(String imageUri) {
            super.onPostExecute(imageUri);
            // A null path from a failed download skips the callback, so the listener never hears
            // about failures.
            if (imageUri != null && imageUri.length() > 0) {
                if (callback != null) {
                    callback.onLoaded(Drawable.createFromPath(imageUri));
                }
            }
        }
    }
}
