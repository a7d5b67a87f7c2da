/*
 * Replaces ImageView's drawing entirely: onDraw never calls super. It turns the drawable into a
 * bitmap and paints a circle filled by a shader that maps that bitmap onto the largest centred
 * circle inside the padding.
 */
package com.fenrozo.tab.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that shows its image cropped to the centre and cut to a circle (avatars).
 */
public class RoundImageView extends ImageView {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Matrix matrix = new Matrix();

	public RoundImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Drawable drawable = getDrawable();
		int width = getWidth() - getPaddingLeft() - getPaddingRight();
		int height = getHeight() - getPaddingTop() - getPaddingBottom();
		// Nothing is drawn when there is no image or no room inside the padding.
		if (drawable == null || width <= 0 || height <= 0) {
			return;
		}
		Bitmap bitmap = toBitmap(drawable, width, height);
		float diameter = Math.min(width, height);
		// Example with no padding, a 200x100 view and a 400x300 bitmap: diameter 100, scale
		// 100/300, left 50, top 0. The scaled bitmap is about 133 wide, so it is shifted to x 33.3
		// and its middle lands in the circle.
		float scale = diameter / Math.min(bitmap.getWidth(), bitmap.getHeight());
		float left = getPaddingLeft() + (width - diameter) / 2f;
		float top = getPaddingTop() + (height - diameter) / 2f;
		// Centre crop: scale the shorter side to the diameter, centre the longer one.
		matrix.setScale(scale, scale);
		matrix.postTranslate(left + (diameter - bitmap.getWidth() * scale) / 2f,
				top + (diameter - bitmap.getHeight() * scale) / 2f);
		BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		shader.setLocalMatrix(matrix);
		paint.setShader(shader);
		canvas.drawCircle(left + diameter / 2f, top + diameter / 2f, diameter / 2f, paint);
	}

	private static Bitmap toBitmap(Drawable drawable, int width, int height) {
		// A BitmapDrawable's own bitmap is used as it is. Other drawables are rendered into a new
		// bitmap at their intrinsic size, or at the content size when they report none.
		if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
			return ((BitmapDrawable) drawable).getBitmap();
		}
		int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : width;
		int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : height;
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, w, h);
		drawable.draw(canvas);
		return bitmap;
	}
}
