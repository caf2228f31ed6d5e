package com.eldatra.funnybeachphotostickers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes image files, optionally subsampled to about the loader's size.
 */
public class ThumbnailLoader {

	private int width;
	private int height;

	public ThumbnailLoader(Context context, int width, int height) {
		this.width = width;
		this.height = height;
	}

	/**
	 * With scale, halves the decoded size while the image stays at least the loader's size.
	 * Returns null when the file can't be decoded.
	 */
	public Bitmap getBitmap(String path, boolean scale) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		if (scale) {
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(path, options);
			int sample = 1;
			while (options.outWidth / (sample * 2) >= width
					&& options.outHeight / (sample * 2) >= height) {
				sample *= 2;
			}
			options.inJustDecodeBounds = false;
			options.inSampleSize = sample;
		}
		return BitmapFactory.decodeFile(path, options);
	}
}
