/*
 * Circular progress view that draws a full rim ring, a progress arc, a filled centre circle, a
 * fixed caption and a line of text. Sizes and colours come from styled attributes at construction.
 * onSizeChanged computes the bounds from the layout params and builds the paints. The colour,
 * width and text-size setters only store values, which reach the paints and bounds at the next
 * size change; setRimShader alone acts on the paint directly. Progress is held as an angle in
 * degrees, and setProgress and spinStep post message 0 to SpinHandler instead of calling
 * invalidate.
 */
package com.fenrozo.tab.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.fenrozo.tab.AppResources;

@SuppressLint({ "DrawAllocation", "HandlerLeak" })
public class ProgressWheel extends View {

	// Sizes (with defaults)
	private int viewHeight = 0;
	private int viewWidth = 0;
	// Recomputed by initBounds at each size change, so the default here only stands until the
	// first layout.
	private int outerRadius = 100;
	// Set by initBounds to outerRadius - barWidth + 1; for example, layout width 200, padding
	// right 5 and barWidth 20 give outerRadius (200-5-20)/2 = 87 and circleRadius 68.
	private int circleRadius = 80;
	// Passed to drawArc as a sweep, so it is read as degrees while spinning.
	private int barLength = 60;
	private int barWidth = 20;
	private int rimWidth = 20;
	private int textSize = 20;
	private int paddingTop = 5;
	private int paddingBottom = 5;
	private int paddingLeft = 5;
	private int paddingRight = 5;

	// Colors (with defaults)

	private int barColor = 0xAA000000;
	// Colours are ARGB ints, so the default alpha of 00 makes the centre fill invisible unless the
	// attribute sets one.
	private int circleColor = 0x00000000;
	private int rimColor = 0xAADDDDDD;
	private int textColor = 0xFF000000;
	// Paints
	private Paint barPaint = new Paint();
	private Paint circlePaint = new Paint();
	private Paint rimPaint = new Paint();
	private Paint textPaint = new Paint();

	// Rectangles
	private RectF outerBounds = new RectF();
	private RectF innerBounds = new RectF();

	int spinSpeed = 2;
	int delayMillis = 0;
	// Receives message 0 from startSpinning, spinStep and setProgress; stopSpinning removes any
	// pending ones.
	Handler handler = new SpinHandler(this);

	// The angle of the inner arc
	int angle = 0;

	// Chooses the onDraw branch, and the integer angle field is read in both. setProgress keeps
	// angle in 0–360, while spinStep adds one degree per call without wrapping.
	boolean spinning = false;

	private String text = "";

	// ------------------------------
	// --------- Constructors -------
	// ------------------------------
	public ProgressWheel(Context context, AttributeSet attrs) {
		super(context, attrs);

		// readAttributes recycles this array after its last read, so it must not be used after
		// that call.
		TypedArray attributes = context.obtainStyledAttributes(attrs,
				AppResources.styleable.ProgressWheel);
		readAttributes(attributes);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Bounds are built before paints because both depend on barWidth and the padding fields
		// computed here.
		super.onSizeChanged(w, h, oldw, oldh);
		viewWidth = w;
		viewHeight = h;
		initBounds();
		initPaints();
		invalidate();
	}

	private void initPaints() {
		barPaint.setColor(barColor);
		barPaint.setAntiAlias(true);
		barPaint.setStyle(Paint.Style.STROKE);
		barPaint.setStrokeWidth(barWidth);

		rimPaint.setColor(rimColor);
		rimPaint.setAntiAlias(true);
		rimPaint.setStyle(Paint.Style.STROKE);
		rimPaint.setStrokeWidth(rimWidth);

		circlePaint.setColor(circleColor);
		circlePaint.setAntiAlias(true);
		circlePaint.setStyle(Paint.Style.FILL);

		textPaint.setColor(textColor);
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setAntiAlias(true);
		textPaint.setTextSize(textSize);
	}

	private void initBounds() {
		// Centres a square in a non-square view; for example, 300×200 gives xDiff 100, so 50 is
		// added to the left and right padding.
		int smallSize = Math.min(viewWidth, viewHeight);
		int xDiff = viewWidth - smallSize;
		int yDiff = viewHeight - smallSize;

		paddingTop = this.getPaddingTop() + (yDiff / 2);
		paddingBottom = this.getPaddingBottom() + (yDiff / 2);
		paddingLeft = this.getPaddingLeft() + (xDiff / 2);
		paddingRight = this.getPaddingRight() + (xDiff / 2);

		// Uses getLayoutParams().width and height rather than w and h, so the params must hold
		// exact pixel sizes; MATCH_PARENT and WRAP_CONTENT are negative constants.
		outerBounds = new RectF(paddingLeft, paddingTop, getLayoutParams().width
				- paddingRight, getLayoutParams().height - paddingBottom);

		// Inset by barWidth on each side. The rim and bar both draw on this rectangle, and the
		// centre circle uses its size.
		innerBounds = new RectF(paddingLeft + barWidth, paddingTop + barWidth,
				getLayoutParams().width - paddingRight - barWidth,
				getLayoutParams().height - paddingBottom - barWidth);

		outerRadius = (getLayoutParams().width - paddingRight - barWidth) / 2;
		circleRadius = outerRadius - barWidth + 1;
	}

	private void readAttributes(TypedArray attributes) {
		// Indexes are positions in AppResources.styleable.ProgressWheel and must follow that
		// array's order.
		barWidth = (int) attributes.getDimension(10, barWidth);
		rimWidth = (int) attributes.getDimension(5, rimWidth);
		spinSpeed = (int) attributes.getDimension(6, spinSpeed);
		delayMillis = attributes.getInteger(7, delayMillis);
		// Negative delays from the attribute are clamped to 0.
		if (delayMillis < 0) {
			delayMillis = 0;
		}
		// bar color
		barColor = attributes.getColor(3, barColor);
		barLength = (int) attributes.getDimension(11, barLength);

		// text size
		textSize = (int) attributes.getDimension(2, textSize);
		textColor = attributes.getColor(1, textColor);
		// Text is set only when the attribute exists, so otherwise it stays the empty string.
		if (attributes.hasValue(0)) {
			setText(attributes.getString(0));
		}

		// rim
		rimColor = attributes.getColor(4, rimColor);

		circleColor = attributes.getColor(8, circleColor);
		// Recycled after the last read; reading attributes afterwards is not allowed.
		attributes.recycle();

	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// A start of 360 equals 0 degrees, and a sweep of 360 closes the ring.
		canvas.drawArc(innerBounds, 360, 360, false, rimPaint);

		if (spinning) {
			// Canvas angles run clockwise from 3 o'clock, so -90 is 12 o'clock. The fixed-length
			// bar starts that far round from the top.
			canvas.drawArc(innerBounds, angle - 90, barLength, false, barPaint);
		} else {
			// Sweeps clockwise from the top by angle; for example, setProgress(25) gives 90
			// degrees, a quarter ring ending at 3 o'clock.
			canvas.drawArc(innerBounds, -90, angle, false, barPaint);
		}

		canvas.drawCircle(innerBounds.width() / 2f + rimWidth + paddingLeft,
				innerBounds.height() / 2f + rimWidth + paddingTop,
				circleRadius, circlePaint);

		// The caption paint is built on every draw, in gray at one third of textSize.
		Paint textPaint2 = new Paint();
		textPaint2.setColor(Color.parseColor("#666666"));
		textPaint2.setStyle(Paint.Style.FILL);
		textPaint2.setAntiAlias(true);
		textPaint2.setTextSize(textSize / 3);
		// Caption baseline sits textSize/4 above the vertical centre and the main text's baseline
		// 3/4·textSize below it; with textSize 60 and height 200, these are 85 and 145 (int
		// division).
		canvas.drawText(
				"收益空间",
				getWidth() / 2
						- textPaint2.measureText("收益空间") / 2.0f,
				getHeight() / 2 - textSize / 4,
				textPaint2);

		float textWidth = textPaint.measureText(text) / 2.0f;
		canvas.drawText(text, getWidth() / 2 - textWidth,
				getHeight() / 2 + textSize / 2 + textSize / 4,
				textPaint);

	}

	// Unlike setProgress, this calls invalidate directly instead of posting to the handler.
	public void reset() {
		angle = 0;
		setText("0%");
		invalidate();
	}

	public void stopSpinning() {
		spinning = false;
		angle = 0;
		// No redraw is requested here, so the view keeps showing its last frame until something
		// invalidates it.
		handler.removeMessages(0);
	}

	public void startSpinning() {
		spinning = true;
		handler.sendEmptyMessage(0);
	}

	public void spinStep() {
		spinning = false;
		angle++;
		// Rounded percentage of a full turn; for example, angle 90 shows 25% and angle 1 shows 0%
		// (0.28 rounds down).
		setText(Math.round((float) angle / 360.0f * 100.0f) + "%");
		handler.sendEmptyMessage(0);
	}

	public void setProgress(int i) {
		if (i < 0)
			i = 0;
		if (i > 100)
			i = 100;
		spinning = false;
		// Multiplying before dividing keeps precision in integer math; for example, 33 gives
		// 11880/100 = 118 degrees, while dividing first would give 0.
		angle = i * 360 / 100;
		text = i + "%";
		handler.sendEmptyMessage(0);
	}

	public void setText(String text) {
		this.text = text;
	}

	public int getCircleRadius() {
		return circleRadius;
	}

	public void setCircleRadius(int circleRadius) {
		this.circleRadius = circleRadius;
	}

	public int getBarLength() {
		return barLength;
	}

	public void setBarLength(int barLength) {
		this.barLength = barLength;
	}

	public int getBarWidth() {
		return barWidth;
	}

	public void setBarWidth(int barWidth) {
		this.barWidth = barWidth;
	}

	public int getTextSize() {
		return textSize;
	}

	public void setTextSize(int textSize) {
		this.textSize = textSize;
	}

	// Returns the field computed by initBounds, including the centring offset, instead of the
	// View's own padding; the padding setters below write that field.
	@Override
	public int getPaddingTop() {
		return paddingTop;
	}

	public void setPaddingTop(int paddingTop) {
		this.paddingTop = paddingTop;
	}

	@Override
	public int getPaddingBottom() {
		return paddingBottom;
	}

	public void setPaddingBottom(int paddingBottom) {
		this.paddingBottom = paddingBottom;
	}

	@Override
	public int getPaddingLeft() {
		return paddingLeft;
	}

	public void setPaddingLeft(int paddingLeft) {
		this.paddingLeft = paddingLeft;
	}

	@Override
	public int getPaddingRight() {
		return paddingRight;
	}

	public void setPaddingRight(int paddingRight) {
		this.paddingRight = paddingRight;
	}

	public int getBarColor() {
		return barColor;
	}

	public void setBarColor(int barColor) {
		this.barColor = barColor;
	}

	public int getCircleColor() {
		return circleColor;
	}

	public void setCircleColor(int circleColor) {
		this.circleColor = circleColor;
	}

	public int getRimColor() {
		return rimColor;
	}

	public void setRimColor(int rimColor) {
		this.rimColor = rimColor;
	}

	public Shader getRimShader() {
		return rimPaint.getShader();
	}

	public void setRimShader(Shader shader) {
		this.rimPaint.setShader(shader);
	}

	public int getTextColor() {
		return textColor;
	}

	public void setTextColor(int textColor) {
		this.textColor = textColor;
	}

	public int getSpinSpeed() {
		return spinSpeed;
	}

	public void setSpinSpeed(int spinSpeed) {
		this.spinSpeed = spinSpeed;
	}

	public int getRimWidth() {
		return rimWidth;
	}

	public void setRimWidth(int rimWidth) {
		this.rimWidth = rimWidth;
	}

	public int getDelayMillis() {
		return delayMillis;
	}

	public void setDelayMillis(int delayMillis) {
		this.delayMillis = delayMillis;
	}

}
