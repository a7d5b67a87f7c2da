package com.fenrozo.tab.util;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Image effects.
 */
public class ImageUtils {

	private static final int SCALE = 8;
	private static final int RADIUS = 4;

	/**
	 * A blurred copy of the bitmap (e.g. the head image as background): it is shrunk to an eighth,
	 * box-blurred across and down, and stretched back when drawn.
	 */
	public static Drawable blur(Bitmap bitmap) {
		int width = Math.max(1, bitmap.getWidth() / SCALE);
		int height = Math.max(1, bitmap.getHeight() / SCALE);
		Bitmap small = Bitmap.createScaledBitmap(bitmap, width, height, true).copy(Bitmap.Config.ARGB_8888, true);
		int[] pixels = new int[width * height];
		small.getPixels(pixels, 0, width, 0, 0, width, height);
		int[] temp = new int[pixels.length];
		boxBlur(pixels, temp, height, width, width, 1);
		boxBlur(temp, pixels, width, height, 1, width);
		small.setPixels(pixels, 0, width, 0, 0, width, height);
		return new BitmapDrawable(small);
	}

	/**
	 * Averages each pixel with its RADIUS neighbours on both sides along one direction. lines and
	 * length describe the image in that direction; step moves along a line, lineStep to the next.
	 */
	private static void boxBlur(int[] in, int[] out, int lines, int length, int lineStep, int step) {
		for (int line = 0; line < lines; line++) {
			int start = line * lineStep;
			for (int i = 0; i < length; i++) {
				int a = 0, r = 0, g = 0, b = 0, n = 0;
				for (int k = Math.max(0, i - RADIUS); k <= Math.min(length - 1, i + RADIUS); k++) {
					int c = in[start + k * step];
					a += c >>> 24;
					r += (c >> 16) & 0xff;
					g += (c >> 8) & 0xff;
					b += c & 0xff;
					n++;
				}
				out[start + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
			}
		}
	}
}
