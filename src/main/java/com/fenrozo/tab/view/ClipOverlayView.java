/*
 * Paints the overlay on each draw from only the view size and horizontalPadding;
 * setHorizontalPadding triggers a redraw.
 */
package com.fenrozo.tab.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * Draws the square clip frame, horizontalPadding in from the left and right edges and centred
 * vertically, and dims everything outside it.
 */
public class ClipOverlayView extends View {

	private int horizontalPadding;
	private final Paint shadePaint = new Paint();
	private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public ClipOverlayView(Context context) {
		super(context);
		shadePaint.setColor(0xAA000000);
		framePaint.setColor(Color.WHITE);
		framePaint.setStyle(Paint.Style.STROKE);
		framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
	}

	public void setHorizontalPadding(int horizontalPadding) {
		this.horizontalPadding = horizontalPadding;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int width = getWidth();
		int height = getHeight();
		// The frame side is the width minus both paddings, centred vertically: width 1080, padding
		// 40 and height 1920 give side 1000 and top 460.
		int side = width - 2 * horizontalPadding;
		int top = (height - side) / 2;
		// Four shade rectangles (above, below, left, right) tile the area outside the frame
		// without overlapping, so the shade is equally dark everywhere.
		canvas.drawRect(0, 0, width, top, shadePaint);
		canvas.drawRect(0, top + side, width, height, shadePaint);
		canvas.drawRect(0, top, horizontalPadding, top + side, shadePaint);
		canvas.drawRect(width - horizontalPadding, top, width, top + side, shadePaint);
		// Stroke only, so the inside of the frame stays undimmed.
		canvas.drawRect(horizontalPadding, top, width - horizontalPadding, top + side, framePaint);
	}
}
