/*
 * Robolectric tests for the filter flow. One starts FilterActivity on a written PNG, checks the
 * dialog's four previews, taps one and checks the shown pixel. The others check the PhotoUtil
 * tints on pure red, ExifUtil rotation of a JPEG tagged 90 degrees, and ThumbnailLoader
 * subsampling. Photos are made by FullImageActivityTest.writePicture in the rule's temporary
 * folder.
 */
package com.eldatra.funnybeachphotostickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FilterActivityTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void tappedPreviewClosesTheDialogAndShowsThatFilter() throws Exception {
		File photo = FullImageActivityTest.writePicture(folder.newFile("photo.png"), 40, 30, Bitmap.CompressFormat.PNG);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FilterActivity.class)
				.putExtra(Constant.EXTRA_INPUT_PATH, photo.getPath());
		FilterActivity activity = Robolectric.buildActivity(FilterActivity.class, intent).setup().get();
		// The tag must match the one FilterActivity uses when it shows the dialog.
		DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("filter");
		assertTrue(dialog.getDialog().isShowing());
		for (int id : new int[] {R.id.imageView1, R.id.imageView2, R.id.imageView3, R.id.imageView4}) {
			assertNotNull(((ImageView) dialog.getView().findViewById(id)).getDrawable());
		}

		// The test expects the second preview to choose gray, which the equal channels below
		// confirm.
		dialog.getView().findViewById(R.id.imageView2).performClick();
		// Idling the main looper runs the pending dismissal, so the fragment is gone before the
		// lookup.
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(activity.getSupportFragmentManager().findFragmentByTag("filter"));
		// The activity's content is its single ImageView, the first child of android.R.id.content.
		View content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		int pixel = ((BitmapDrawable) ((ImageView) content).getDrawable()).getBitmap().getPixel(5, 5);
		// The written colour is rgb(200, 40, 40), so equal channels can only come from the gray
		// filter.
		assertEquals(Color.red(pixel), Color.green(pixel));
		assertEquals(Color.red(pixel), Color.blue(pixel));
	}

	@Test
	public void filtersTintAsNamedAndExifTurnsThePhoto() throws Exception {
		Bitmap red = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		red.eraseColor(Color.RED);
		// Pure red desaturates to one gray level, so each tint's channel order follows its
		// factors: old 1 > 0.85 > 0.65, blue 1 > 0.8 > 0.6, green 1 > 0.6 = 0.6.
		int old = PhotoUtil.changeToOld(red).getPixel(0, 0);
		assertTrue(Color.red(old) > Color.green(old) && Color.green(old) > Color.blue(old));
		int gray = PhotoUtil.toGray(red).getPixel(0, 0);
		assertTrue(Color.red(gray) == Color.green(gray) && Color.green(gray) == Color.blue(gray));
		int blue = PhotoUtil.toBlue(red).getPixel(0, 0);
		assertTrue(Color.blue(blue) > Color.green(blue) && Color.green(blue) > Color.red(blue));
		int green = PhotoUtil.toGreen(red).getPixel(0, 0);
		assertTrue(Color.green(green) > Color.red(green) && Color.red(green) == Color.blue(green));

		File photo = FullImageActivityTest.writePicture(folder.newFile("turned.jpg"), 40, 30, Bitmap.CompressFormat.JPEG);
		ExifInterface exif = new ExifInterface(photo.getPath());
		// The pixels are written upright and only the tag says 90 degrees, so the swapped size
		// below can come only from ExifUtil.
		exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
		exif.saveAttributes();
		// With scale false the loader decodes at the full 40x30, and because the loader never
		// reads its Context, null is passed.
		Bitmap turned = ExifUtil.rotateBitmap(photo.getPath(), new ThumbnailLoader(null, 40, 30).getBitmap(photo.getPath(), false));
		assertEquals(30, turned.getWidth());
		assertEquals(40, turned.getHeight());
	}

	@Test
	public void loaderSubsamplesToAboutItsSize() throws Exception {
		String path = FullImageActivityTest.writePicture(folder.newFile("big.png"), 400, 300, Bitmap.CompressFormat.PNG).getPath();
		// For 400x300 against 100x100, sample 2 gives 200x150, still at least 100 both ways, while
		// sample 4 would give a height of 75, so the loop stops at 2 and the width is 200.
		assertEquals(200, new ThumbnailLoader(null, 100, 100).getBitmap(path, true).getWidth());
		assertEquals(400, new ThumbnailLoader(null, 100, 100).getBitmap(path, false).getWidth());
		// For a missing file the bounds pass finds no size, so the loop does not run and the final
		// decode returns null.
		assertNull(new ThumbnailLoader(null, 100, 100).getBitmap(folder.getRoot() + "/none.png", true));
	}
}
