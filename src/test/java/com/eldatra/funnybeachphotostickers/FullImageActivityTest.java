/*
 * Robolectric tests for FullImageActivity opened with a file path in the "url" extra. They cover
 * showing the decoded picture and hiding progress, the delete confirmation for no and yes, sharing
 * through a chooser, and a one-finger drag that moves the image matrix. Before each test,
 * AsyncTask work is made to run inline and a 40x30 reddish PNG is written to a temporary folder.
 * FilterActivityTest reuses writePicture.
 */
package com.eldatra.funnybeachphotostickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FullImageActivityTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private File picture;

	/**
	 * Fills the whole bitmap with rgb(200, 40, 40), so every pixel a test reads starts from that
	 * colour; quality 100 matters only for the lossy JPEG format.
	 */
	static File writePicture(File file, int width, int height, Bitmap.CompressFormat format) throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.rgb(200, 40, 40));
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(format, 100, out);
		}
		return file;
	}

	@Before
	public void setUp() throws Exception {
		// Running AsyncTask work directly on the calling thread means a load has finished once
		// start() has idled the looper.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		picture = writePicture(folder.newFile("beach.png"), 40, 30, Bitmap.CompressFormat.PNG);
	}

	private FullImageActivity start(String url) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullImageActivity.class)
				.putExtra("url", url);
		FullImageActivity activity = Robolectric.buildActivity(FullImageActivity.class, intent).setup().get();
		// Idling delivers posted results to the views before the test inspects them.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	@Test
	public void showsThePictureOfTheUrlAndHidesProgress() {
		FullImageActivity activity = start(picture.getPath());
		Bitmap shown = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.imageview_full)).getDrawable()).getBitmap();
		assertEquals(40, shown.getWidth());
		// PNG is lossless, so the exact written colour comes back.
		assertEquals(Color.rgb(200, 40, 40), shown.getPixel(5, 5));
		assertEquals(View.GONE, activity.findViewById(R.id.progressbar).getVisibility());

		// A null url must leave the view empty and still hide the progress bar.
		activity = start(null);
		assertNull(((ImageView) activity.findViewById(R.id.imageview_full)).getDrawable());
		assertEquals(View.GONE, activity.findViewById(R.id.progressbar).getVisibility());
	}

	@Test
	public void deleteKeepsThePictureOnNoAndDeletesItOnYes() {
		FullImageActivity activity = start(picture.getPath());
		activity.findViewById(R.id.ButtonDelete).performClick();
		// The negative button must keep both the file and the activity, so the same activity can
		// be used for the yes case next.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(picture.exists());
		assertFalse(activity.isFinishing());

		activity.findViewById(R.id.ButtonDelete).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(picture.exists());
		assertTrue(activity.isFinishing());
		assertEquals("Picture is Deleted.", ShadowToast.getTextOfLatestToast());
		// After deletion the activity must broadcast a media-scanner intent for the deleted file's
		// Uri, read here as the first recorded broadcast.
		Intent scan = shadowOf(activity).getBroadcastIntents().get(0);
		assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
		assertEquals(Uri.fromFile(picture), scan.getData());
	}

	@Test
	public void shareStartsAChooserAroundTheImageStream() {
		FullImageActivity activity = start(picture.getPath());
		activity.findViewById(R.id.ButtonShare).performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the send intent in EXTRA_INTENT, so the type and stream are checked on
		// that inner intent.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/png", send.getType());
		assertEquals(Uri.fromFile(picture), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void dragMovesTheImage() {
		ImageView view = (ImageView) start(picture.getPath()).findViewById(R.id.imageview_full);
		float[] before = new float[9];
		// The matrix is read before any touch, so the comparison starts from what the view shows
		// untouched.
		view.getImageMatrix().getValues(before);
		long time = SystemClock.uptimeMillis();
		// DOWN at (10, 10) and then MOVE to (30, 50) with one pointer is a move of 20 right and 40
		// down, which must shift the translation by exactly that.
		view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10, 10, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, 30, 50, 0));
		float[] after = new float[9];
		view.getImageMatrix().getValues(after);
		assertEquals(before[Matrix.MTRANS_X] + 20, after[Matrix.MTRANS_X], 0.01);
		assertEquals(before[Matrix.MTRANS_Y] + 40, after[Matrix.MTRANS_Y], 0.01);
		// An unchanged scale shows the one-finger gesture was not taken as a zoom.
		assertEquals(before[Matrix.MSCALE_X], after[Matrix.MSCALE_X], 0.01);
	}
}
