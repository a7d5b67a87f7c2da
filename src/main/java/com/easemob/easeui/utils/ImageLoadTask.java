/*
 * Loads a local image into a photo view in the background, using AsyncTask. onPreExecute runs on
 * the UI thread and sets up the visibility of the spinner and the view; doInBackground decodes a
 * scaled bitmap. onPostExecute then hides the spinner, caches a good bitmap under its path and
 * shows it, or shows the default image.
 */
package com.easemob.easeui.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ProgressBar;

import com.easemob.easeui.cache.ImageCache;
import com.easemob.easeui.widget.photoview.EasePhotoView;
import com.easemob.util.ImageUtils;
import com.fenrozo.tab.R;

public class ImageLoadTask extends AsyncTask<Void, Void, Bitmap> {
    private String url;
    private EasePhotoView imageView;
    private ProgressBar progressBar;
    private int width;
    private int height;
    private Context context;

    public ImageLoadTask(Context context, String url, EasePhotoView imageView, ProgressBar progressBar, int width,
            int height) {
    	this.context = context;
        this.url = url;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.width = width;
        this.height = height;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The spinner is shown and the view hidden only when the file reports a non-zero rotation
        // degree; otherwise the view is visible at once.
        if (ImageUtils.readPictureDegree(url) != 0) {
            progressBar.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.INVISIBLE);
        } else {
            progressBar.setVisibility(View.INVISIBLE);
            imageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected Bitmap doInBackground(Void... voids) {
        Bitmap bitmap = null;
        // The image is decoded to the width and height given to the constructor; a null result
        // means the decode failed.
        bitmap = ImageUtils.decodeScaleImage(url, width, height);
        return bitmap;
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        super.onPostExecute(bitmap);
        progressBar.setVisibility(View.INVISIBLE);
        imageView.setVisibility(View.VISIBLE);
        // Only successfully decoded bitmaps are put in ImageCache under the url key; the fallback
        // image is not cached.
        if (bitmap != null) {
            ImageCache.getInstance().put(url, bitmap);
        } else {
        	bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ease_default_image);
        }

        imageView.setImageBitmap(bitmap);
    }
}
