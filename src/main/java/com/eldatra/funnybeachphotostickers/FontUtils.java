/*
 * Loads a Typeface from the app assets by path on each call and stores it in the static tf, which
 * the next call overwrites.
 */
package com.eldatra.funnybeachphotostickers;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

public class FontUtils {

	static Typeface tf;

	public static void setTypeface(Context context,
			TextView textview, String path) {
		tf = Typeface.createFromAsset(context.getAssets(), path);
		if (tf != null) {
			textview.setTypeface(tf);
		}
	}

	public static Typeface getTypeface(Context context, String path) {
		tf = Typeface.createFromAsset(context.getAssets(), path);
		return tf;
	}

}
