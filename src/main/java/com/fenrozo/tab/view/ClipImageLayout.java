/*
 * Stacks a ClipImageView and a ClipOverlayView at full size, with the overlay added second so it
 * draws on top. Each setImage method loads the image into the image view, then gives both children
 * the same pixel padding so they stay aligned. getClippedBitmap leaves the cropping to the image
 * view.
 */
package com.fenrozo.tab.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class ClipImageLayout extends RelativeLayout {
	private ClipImageView imageView;
	private ClipOverlayView overlay;

	public ClipImageLayout(Context context, AttributeSet attrs) {
		super(context, attrs);

		imageView = new ClipImageView(context);
		overlay = new ClipOverlayView(context);

		LayoutParams params = new LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		addView(imageView, params);
		addView(overlay, params);
	}

	public void setImageResource(int horizontalPadding, int image) {
		imageView.setImageDrawable(getResources().getDrawable(image));
		setHorizontalPadding(horizontalPadding);
	}

	public void setImageUri(int horizontalPadding, Uri uri) {
		imageView.setImageURI(uri);
		setHorizontalPadding(horizontalPadding);
	}

	public void setImageBitmap(int horizontalPadding, Bitmap bitmap) {
		imageView.setImageBitmap(bitmap);
		setHorizontalPadding(horizontalPadding);
	}

	private void setHorizontalPadding(int paddingDip) {
		int paddingPx = 0;
		// Converts dip to pixels using the screen density; for example, 20 dip at density 2.0
		// gives 40 px. A value of 0 skips the conversion and passes 0.
		if (paddingDip != 0) {
			paddingPx = (int) TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, paddingDip, getResources()
							.getDisplayMetrics());
		}
		imageView.setHorizontalPadding(paddingPx);
		overlay.setHorizontalPadding(paddingPx);
	}

	public Bitmap getClippedBitmap() {
		return imageView.getClippedBitmap();
	}
}
