/*
 * Each public filter calls tint with one factor per colour channel. tint builds a colour matrix
 * that first removes saturation and then scales red, green and blue, and draws the source through
 * it onto a new ARGB_8888 bitmap of the same size.
 */
package com.eldatra.funnybeachphotostickers;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * Colour filters: each returns a new bitmap, the photo turned gray and then tinted.
 */
public class PhotoUtil {

	public static Bitmap changeToOld(Bitmap src) {
		return tint(src, 1f, 0.85f, 0.65f);
	}

	public static Bitmap toGray(Bitmap src) {
		return tint(src, 1f, 1f, 1f);
	}

	public static Bitmap toBlue(Bitmap src) {
		return tint(src, 0.6f, 0.8f, 1f);
	}

	public static Bitmap toGreen(Bitmap src) {
		return tint(src, 0.6f, 1f, 0.6f);
	}

	private static Bitmap tint(Bitmap src, float red, float green, float blue) {
		ColorMatrix matrix = new ColorMatrix();
		matrix.setSaturation(0);
		ColorMatrix scale = new ColorMatrix();
		// Alpha keeps factor 1, so transparency passes through unchanged.
		scale.setScale(red, green, blue, 1f);
		// postConcat applies the scale after desaturation, so each pixel becomes one gray level
		// times each factor; gray 200 with changeToOld gives about 200, 170 and 130.
		matrix.postConcat(scale);
		Paint paint = new Paint();
		paint.setColorFilter(new ColorMatrixColorFilter(matrix));
		Bitmap result = Bitmap.createBitmap(src.getWidth(), src.getHeight(),
				Bitmap.Config.ARGB_8888);
		new Canvas(result).drawBitmap(src, 0, 0, paint);
		return result;
	}
}
