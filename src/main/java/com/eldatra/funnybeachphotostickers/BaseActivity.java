/*
 * Gives every subclassing activity an imageLoader field holding the ImageLoader singleton.
 */
package com.eldatra.funnybeachphotostickers;

import android.app.Activity;

import com.nostra13.universalimageloader.core.ImageLoader;

public abstract class BaseActivity extends Activity {

    protected ImageLoader imageLoader = ImageLoader.getInstance();

}
