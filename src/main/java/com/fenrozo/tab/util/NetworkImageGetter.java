package com.fenrozo.tab.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import com.fenrozo.tab.api.PictureLoader;

/**
 * Supplies the images of HTML shown in a TextView (notices, adverts, replies). A cached image is
 * returned at once; any other is returned as an empty holder, downloaded by PictureLoader, put
 * into the holder, and the text is set again so it makes room for it. Images wider than the text
 * are scaled down to its width.
 */
public class NetworkImageGetter implements Html.ImageGetter {
	private final Context context;
	private final TextView textView;

	public NetworkImageGetter(Context context, TextView textView) {
		this.context = context;
		this.textView = textView;
	}

	@Override
	public Drawable getDrawable(String source) {
		// One loader per image: a loader keeps only the callback of its last request.
		PictureLoader loader = new PictureLoader();
		Drawable cached = loader.getDrawable(source);
		if (cached != null) {
			fitBounds(cached);
			return cached;
		}
		LevelListDrawable holder = new LevelListDrawable();
		holder.setBounds(0, 0, 0, 0);
		loader.loadPicture(source, new ImageLoadedCallback(holder));
		return holder;
	}

	private void fitBounds(Drawable drawable) {
		float density = context.getResources().getDisplayMetrics().density;
		int width = (int) (drawable.getIntrinsicWidth() * density);
		int height = (int) (drawable.getIntrinsicHeight() * density);
		int maxWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
		if (maxWidth > 0 && width > maxWidth) {
			height = height * maxWidth / width;
			width = maxWidth;
		}
		drawable.setBounds(0, 0, width, height);
	}

	private class ImageLoadedCallback implements PictureLoader.PictureCallback {
		private final LevelListDrawable holder;

		ImageLoadedCallback(LevelListDrawable holder) {
			this.holder = holder;
		}

		@Override
		public void onLoaded(Drawable drawable) {
			if (drawable == null) {
				return;
			}
			fitBounds(drawable);
			holder.addLevel(1, 1, drawable);
			holder.setBounds(drawable.getBounds());
			holder.setLevel(1);
			textView.setText(textView.getText());
		}
	}
}
