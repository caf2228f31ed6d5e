/*
 * Holds shared constants: four arrays of drawable resource ids grouped by sticker kind, two
 * storage paths, and the key names for intent extras.
 */
package com.eldatra.funnybeachphotostickers;

import android.os.Environment;

import java.io.File;

public class Constant {
	/**
	 * Holds eight ids, and their order in the array does not follow the numbering in the resource
	 * names.
	 */
	public static final int[] capsChainsCigars = {R.drawable.hat2
                                              ,R.drawable.hat3
			                                  ,R.drawable.hat4
			                                  ,R.drawable.prop1
					                          ,R.drawable.prop2
					                          ,R.drawable.prop3
					                          ,R.drawable.hat1
					                          ,R.drawable.prop4};

	public static final int[] goggles = {R.drawable.sunglass3
                                         ,R.drawable.sunglass4
			                             ,R.drawable.tropicalleaf1
			                             ,R.drawable.tropicalleaf2
			                             ,R.drawable.tropicalleaf3
			                             ,R.drawable.tropicalleaf4
			                             ,R.drawable.sunglass1
			                             ,R.drawable.sunglass2};

	public static final int[] drinks ={R.drawable.drink1
			                          ,R.drawable.drink2
	                     			  ,R.drawable.drink3
			                          ,R.drawable.drink4
			                          ,R.drawable.umbrella1
			                          ,R.drawable.umbrella2
			                          ,R.drawable.umbrella3
			                          ,R.drawable.umbrella4};

	/**
	 * Holds only four entries, while each of the other three arrays holds eight.
	 */
	public static final int[] body ={R.drawable.girlfigure1
								    ,R.drawable.girlfigure2
	                                ,R.drawable.malefigure1
									,R.drawable.malefigure2};

	
	/**
	 * Evaluated once when the class loads: the public DCIM directory plus a subfolder, with no
	 * trailing separator.
	 */
	public static final String HINDUGODFRAMES = Environment
			.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
			+ File.separator + "HinduGodFrames";
	/**
	 * Sits under the external storage root rather than DCIM, and ends with a separator, so a file
	 * name can be appended directly.
	 */
	public static final String TEMP = Environment.getExternalStorageDirectory()
			+ File.separator + "MobiElite" + File.separator + "HinduGodFrames"
			+ File.separator + "cache" + File.separator;

	/**
	 * Key names for Intent extras; the sender and the receiver must use the same constant.
	 */
	public static final String EXTRA_OUTPUT = "savepath";
	public static final String EXTRA_OUT_BITMAP_CHANGED = "bitmapchanged";
	public static final String EXTRA_INPUT_PATH = "inputpath";

}
