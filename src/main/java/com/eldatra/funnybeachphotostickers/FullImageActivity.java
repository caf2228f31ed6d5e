/*
 * Shows one image file full screen and lets the user share or delete it. onCreate sizes a
 * ThumbnailLoader to the display, reads the file path from the "url" extra and starts LoadImage.
 * LoadImage decodes the bitmap off the main thread, then shows it and hides the progress bar.
 * onClick routes the delete and share buttons by view id. Deleting asks for confirmation, closes
 * the screen and asks the media scanner to rescan the path.
 */
package com.eldatra.funnybeachphotostickers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;

public class FullImageActivity extends Activity implements View.OnClickListener {
	private ZoomableImageView imgZoom;
	private LinearLayout progressbar;
	private String imageurl;
	private ThumbnailLoader mLoader;
	private Point point;
	public String dstPath;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_fillimage);
		imgZoom = (ZoomableImageView) findViewById(R.id.imageview_full);
		progressbar = (LinearLayout) findViewById(R.id.progressbar);
		WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		// The display size is passed to the loader below, so a 1080 by 1920 screen gives
		// ThumbnailLoader(this, 1080, 1920).
		point = getDisplaySize(display);
		AdView adView =(AdView)this.findViewById(R.id.adViewfillImage);
		AdRequest adRequest = new AdRequest.Builder().setRequestAgent("android_studio:ad_template").build();
		adView.loadAd(adRequest);
		mLoader = new ThumbnailLoader(this, point.x, point.y);
		// May be null or empty; LoadImage then skips decoding and only hides the progress bar.
		imageurl = getIntent().getStringExtra("url");
		new LoadImage().execute();
	}

	@Deprecated
	@SuppressLint("NewApi")
	private static Point getDisplaySize(final Display display) {
		final Point point = new Point();
		try {
			display.getSize(point);
		} catch (java.lang.NoSuchMethodError ignore) {
			point.x = display.getWidth();
			point.y = display.getHeight();
		}
		return point;
	}

	private class LoadImage extends AsyncTask<String, Void, Bitmap> {

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected Bitmap doInBackground(String... params) {
			// Runs on a background thread, and the result is handed to onPostExecute on the main
			// thread.
			Bitmap bitmap = null;
			if (!TextUtils.isEmpty(imageurl)) {
				bitmap = mLoader.getBitmap(imageurl, true);
			}
			return bitmap;
		}

		@Override
		protected void onProgressUpdate(Void... values) {
		}

		@Override
		protected void onPostExecute(Bitmap image) {
			if (image != null) {
				imgZoom.setImageBitmap(image);
			}
			// The bar is hidden whether or not a bitmap arrived, so a failed decode leaves an
			// empty view rather than a spinner.
			progressbar.setVisibility(View.GONE);
		}

	}

	private void refreshGallery(String path) {
		File file;
		// With a null path, the whole external storage root is sent to the media scanner.
		if (path == null) {
			file = Environment.getExternalStorageDirectory();

		} else {
			file = new File(path);
		}
		Log.e("tag", "*******refresh gallery*******");
		Log.i("tag", "" + file.getAbsolutePath());
		sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
				Uri.fromFile(file)));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy(); 

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ButtonDelete:
			showDeleteConfirmationDialog();
			break;
		case R.id.ButtonShare:
			Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			// imageurl is a file path, so it is shared as a file:// Uri.
			Uri photoUri = Uri.fromFile(new File(imageurl));
			sharingIntent.setData(photoUri);
			// On Intent, setType clears the data Uri set just above, so the file reaches the
			// receiver through EXTRA_STREAM.
			sharingIntent.setType("image/png");
			sharingIntent.putExtra(Intent.EXTRA_STREAM, photoUri);
			startActivity(Intent.createChooser(sharingIntent,
					"Share image using"));
			
			break;

		default:
			break;
		}

	}

	private void showDeleteConfirmationDialog() {
		new AlertDialog.Builder(FullImageActivity.this)
				.setIcon(android.R.drawable.ic_dialog_alert)
				.setTitle("Delete File ?")
				.setMessage(
						"Are you sure you want to delete the file?. You will lose it permanently.")
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						File file = new File(imageurl);
						// delete returns false rather than throwing when the file cannot be
						// removed; in that case no toast is shown, but the activity still
						// finishes.
						boolean deleted = file.delete();
						if (deleted) {
							Toast.makeText(FullImageActivity.this,
									"Picture is Deleted.", Toast.LENGTH_SHORT)
									.show();
							
						}
						finish();
						// Scans the deleted file itself, so the media store drops its entry.
						refreshGallery(file.getPath());

					}
				}).setNegativeButton("No", null).show();
	}

}
