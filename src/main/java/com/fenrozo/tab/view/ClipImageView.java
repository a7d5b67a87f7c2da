package com.fenrozo.tab.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Image under the clip frame: it can be pinched (up to four times its first size) and dragged,
 * but always covers the square frame, so the clipped bitmap never has empty corners.
 */
public class ClipImageView extends ImageView implements ScaleGestureDetector.OnScaleGestureListener {

	private static final float MAX_ZOOM = 4f;

	private int horizontalPadding;
	private final Matrix matrix = new Matrix();
	private final float[] values = new float[9];
	private final ScaleGestureDetector scaleDetector;
	private Drawable fittedDrawable;
	private float initScale = 1f;
	private float lastX, lastY;
	private int lastPointerCount;

	public ClipImageView(Context context) {
		super(context);
		setScaleType(ScaleType.MATRIX);
		scaleDetector = new ScaleGestureDetector(context, this);
	}

	public void setHorizontalPadding(int horizontalPadding) {
		this.horizontalPadding = horizontalPadding;
		fittedDrawable = null;
		invalidate();
	}

	private int getVerticalPadding() {
		return (getHeight() - (getWidth() - 2 * horizontalPadding)) / 2;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// A new image (or padding) is first scaled to cover the frame and centred in the view.
		Drawable d = getDrawable();
		if (d != null && d != fittedDrawable && getWidth() > 0 && d.getIntrinsicWidth() > 0) {
			fittedDrawable = d;
			int side = getWidth() - 2 * horizontalPadding;
			int dw = d.getIntrinsicWidth();
			int dh = d.getIntrinsicHeight();
			initScale = Math.max((float) side / dw, (float) side / dh);
			matrix.reset();
			matrix.postTranslate((getWidth() - dw) / 2f, (getHeight() - dh) / 2f);
			matrix.postScale(initScale, initScale, getWidth() / 2f, getHeight() / 2f);
			setImageMatrix(matrix);
		}
		super.onDraw(canvas);
	}

	private float getScale() {
		matrix.getValues(values);
		return values[Matrix.MSCALE_X];
	}

	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		if (getDrawable() == null) {
			return true;
		}
		float scale = getScale();
		float factor = detector.getScaleFactor();
		if (scale * factor < initScale) {
			factor = initScale / scale;
		} else if (scale * factor > initScale * MAX_ZOOM) {
			factor = initScale * MAX_ZOOM / scale;
		}
		matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
		keepFrameCovered();
		setImageMatrix(matrix);
		return true;
	}

	@Override
	public boolean onScaleBegin(ScaleGestureDetector detector) {
		return true;
	}

	@Override
	public void onScaleEnd(ScaleGestureDetector detector) {
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		scaleDetector.onTouchEvent(event);
		// Dragging follows the centre of all fingers; a change in finger count restarts it.
		float x = 0, y = 0;
		int count = event.getPointerCount();
		for (int i = 0; i < count; i++) {
			x += event.getX(i);
			y += event.getY(i);
		}
		x /= count;
		y /= count;
		if (count != lastPointerCount) {
			lastX = x;
			lastY = y;
			lastPointerCount = count;
		}
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_MOVE:
			if (getDrawable() != null) {
				matrix.postTranslate(x - lastX, y - lastY);
				keepFrameCovered();
				setImageMatrix(matrix);
			}
			lastX = x;
			lastY = y;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			lastPointerCount = 0;
			break;
		}
		return true;
	}

	/** Moves the image back so no edge of it lies inside the frame. */
	private void keepFrameCovered() {
		Drawable d = getDrawable();
		RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		matrix.mapRect(rect);
		int vPad = getVerticalPadding();
		float dx = 0, dy = 0;
		if (rect.left > horizontalPadding) {
			dx = horizontalPadding - rect.left;
		} else if (rect.right < getWidth() - horizontalPadding) {
			dx = getWidth() - horizontalPadding - rect.right;
		}
		if (rect.top > vPad) {
			dy = vPad - rect.top;
		} else if (rect.bottom < getHeight() - vPad) {
			dy = getHeight() - vPad - rect.bottom;
		}
		matrix.postTranslate(dx, dy);
	}

	/** The part of the image inside the square frame, as shown. */
	public Bitmap getClippedBitmap() {
		Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
		draw(new Canvas(bitmap));
		int side = getWidth() - 2 * horizontalPadding;
		return Bitmap.createBitmap(bitmap, horizontalPadding, getVerticalPadding(), side, side);
	}
}
