package com.fenrozo.tab.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.fenrozo.tab.api.PictureLoader;

/**
 * Images of HTML text: each <img> gets a placeholder that PictureLoader fills from its file cache
 * or after the download; the TextView is then laid out again.
 */
public class NetworkImageGetter implements Html.ImageGetter {
    final Context context;
    final TextView textView;

    public NetworkImageGetter(Context context, TextView textView) {
        this.context = context;
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        final ImageHolder holder = new ImageHolder();
        new PictureLoader().loadPicture(source, new PictureLoader.PictureCallback() {
            @Override
            public void onLoaded(Drawable drawable) {
                holder.setImage(drawable, textView.getWidth());
                textView.setText(textView.getText());
            }
        });
        return holder;
    }

    /**
     * Draws the loaded image, scaled down to the text width; empty until then.
     */
    static class ImageHolder extends Drawable {
        Drawable image;

        void setImage(Drawable drawable, int maxWidth) {
            if (drawable == null) {
                return;
            }
            int width = drawable.getIntrinsicWidth();
            int height = drawable.getIntrinsicHeight();
            if (maxWidth > 0 && width > maxWidth) {
                height = height * maxWidth / width;
                width = maxWidth;
            }
            drawable.setBounds(0, 0, width, height);
            setBounds(0, 0, width, height);
            image = drawable;
        }

        @Override
        public void draw(Canvas canvas) {
            if (image != null) {
                image.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
