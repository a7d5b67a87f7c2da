package com.sdcl.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Loads a remote URL or a local file path into an ImageView through Universal Image Loader
 * (initialised by the application). STYLE_AVATAR rounds the image; other styles show it plain.
 */
public class BitmapUtils {
    /**
     * Any other int selects the plain, unrounded options.
     */
    public static final int STYLE_AVATAR = 257;

    private static DisplayImageOptions plainOptions;
    private static DisplayImageOptions roundOptions;

    public static void loadImage(Context context, ImageView view, String urlOrPath, int style) {
        String uri = urlOrPath;
        if (uri != null && uri.startsWith("/")) {
            uri = "file://" + uri;
        }
        ImageLoader.getInstance().displayImage(uri, view, getOptions(context, style));
    }

    public static void saveBitmap(Bitmap bitmap, String filePath) throws IOException {
        FileOutputStream out = new FileOutputStream(filePath);
        try {
            // Uses maximum JPEG quality. JPEG stores no alpha channel, so any transparency is lost
            // in the file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } finally {
            out.close();
        }
    }

    /**
     * Synchronized so that concurrent first calls build each option set once. The context matters
     * only when the rounded set is first built: its 100 dp corner radius is converted with that
     * first context's density and then reused.
     */
    private static synchronized DisplayImageOptions getOptions(Context context, int style) {
        if (style == STYLE_AVATAR) {
            if (roundOptions == null) {
                roundOptions = new DisplayImageOptions.Builder().cacheInMemory().cacheOnDisc()
                        .displayer(new RoundedBitmapDisplayer(DensityUtils.dip2px(context, 100))).build();
            }
            return roundOptions;
        }
        if (plainOptions == null) {
            plainOptions = new DisplayImageOptions.Builder().cacheInMemory().cacheOnDisc().build();
        }
        return plainOptions;
    }
}
