/*
 * Reads the EXIF orientation of the file at a path and, for 90, 180 or 270 degrees, returns a
 * rotated copy of the bitmap. Any other orientation value, or a failure to read the file, returns
 * the same bitmap unchanged.
 */
package com.eldatra.funnybeachphotostickers;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.IOException;

/**
 * Turns a decoded photo upright according to its file's EXIF orientation.
 */
public class ExifUtil {

	public static Bitmap rotateBitmap(String path, Bitmap bitmap) {
		int orientation;
		try {
			orientation = new ExifInterface(path).getAttributeInt(
					ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
		} catch (IOException e) {
			// An unreadable file or EXIF block leaves the bitmap as decoded rather than failing
			// the caller.
			return bitmap;
		}
		Matrix matrix = new Matrix();
		switch (orientation) {
		case ExifInterface.ORIENTATION_ROTATE_90:
			matrix.postRotate(90);
			break;
		case ExifInterface.ORIENTATION_ROTATE_180:
			matrix.postRotate(180);
			break;
		case ExifInterface.ORIENTATION_ROTATE_270:
			matrix.postRotate(270);
			break;
		default:
			return bitmap;
		}
		// A 90 or 270 degree turn swaps the sides, so a 40x30 bitmap comes back 30x40.
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
				bitmap.getHeight(), matrix, true);
	}
}
