/*
 * Shows one code-built ImageView and, on first creation, the filter dialog under the tag "filter"
 * for the path taken from the intent. When the dialog reports a choice through onFilterClick, the
 * photo is decoded subsampled to about the screen size, turned upright from its EXIF orientation,
 * passed through the matching PhotoUtil filter and set on the view.
 */
package com.eldatra.funnybeachphotostickers;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.widget.ImageView;

/**
 * Shows the filter chooser for the photo passed as Constant.EXTRA_INPUT_PATH, then the photo with
 * the chosen filter.
 */
public class FilterActivity extends FragmentActivity implements ConfirmDialogFragment.DialogClickListener {

	private ImageView imageView;
	private String path;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		imageView = new ImageView(this);
		setContentView(imageView);
		path = getIntent().getStringExtra(Constant.EXTRA_INPUT_PATH);
		// Only on a fresh start, because after recreation the fragment manager restores the dialog
		// itself and showing it again would add a second copy.
		if (savedInstanceState == null) {
			ConfirmDialogFragment.newInstance(path).show(getSupportFragmentManager(), "filter");
		}
	}

	@Override
	public void onFilterClick(int type) {
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		Bitmap bitmap = new ThumbnailLoader(this, metrics.widthPixels, metrics.heightPixels)
				.getBitmap(path, true);
		bitmap = ExifUtil.rotateBitmap(path, bitmap);
		// Numbers as in ConfirmDialogFragment: 1 old, 2 gray, 3 blue, 4 green.
		switch (type) {
		case 1:
			bitmap = PhotoUtil.changeToOld(bitmap);
			break;
		case 2:
			bitmap = PhotoUtil.toGray(bitmap);
			break;
		case 3:
			bitmap = PhotoUtil.toBlue(bitmap);
			break;
		case 4:
			bitmap = PhotoUtil.toGreen(bitmap);
			break;
		}
		// A type outside 1 to 4 matches no case, so the photo is shown rotated but without a
		// filter.
		imageView.setImageBitmap(bitmap);
	}
}
