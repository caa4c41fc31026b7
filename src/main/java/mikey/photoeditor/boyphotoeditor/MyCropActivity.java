/*
 * Loads a picture for cropping, sized using the screen dimensions. The source is the gallery Uri
 * in Utils.selectedImageUri or, when the "camera" extra is "cameraimage", the file
 * Utils.mFileTemp. The screen also shows a banner and a full-screen ad that is displayed as soon
 * as it loads. Next stores the crop in Utils.bits and starts MyStickerActivity. Back either just
 * closes the screen or, when opened with "isFromMain", reopens MainActivity. Any exception in
 * onCreate shows a toast and closes the screen.
 */
package mikey.photoeditor.boyphotoeditor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.Toast;

import com.edmodo.cropper.CropImageView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;

public class MyCropActivity extends Activity implements View.OnClickListener {

	ImageButton btnback, btnnext;
	CropImageView cropview;
	Bitmap bmp;
	int screenWidth, screenHeight;
	String ImagePath;
	/**
	 * Set from the "isFromMain" extra and decides where back leads.
	 */
	Boolean ismain = false;
	Uri selected;
	private InterstitialAd iad;
	AdRequest adRequest;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_crop);
		try {
			// FLAG_FULLSCREEN hides the status bar while cropping.
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

			findViews();

			try {
				AdRequest adRequest2 = new AdRequest.Builder().build();
				AdView mAdView = findViewById(R.id.adView);
				mAdView.loadAd(adRequest2);
			} catch (Exception e) {

			}

			try {

				// Same interstitial flow as GridActivity.CallAd: show on load, swallow every
				// exception.
				iad = new InterstitialAd(this);
				iad.setAdUnitId(getString(R.string.boy_full));
				AdRequest adRequest = new AdRequest.Builder()
						.build();
				iad.loadAd(adRequest);


				iad.setAdListener(new AdListener()
				{

					@Override
					public void onAdLoaded() {
						try {
							if (iad.isLoaded()) {
								iad.show();
							}
						}
						catch (Exception e)
						{

						}
						super.onAdLoaded();
					}
				});
			}
			catch (Exception e)
			{

			}

			// The screen size is read once here and used as the bound for both bitmap loads below.
			DisplayMetrics metrics = getApplicationContext().getResources()
					.getDisplayMetrics();
			screenWidth = metrics.widthPixels;
			screenHeight = metrics.heightPixels;
			ismain = getIntent().getBooleanExtra("isFromMain", false);
			// The "camera" extra must be present. If it is missing, Utils.camera.equals throws
			// NullPointerException, and the outer catch toasts and finishes.
			Utils.camera = getIntent().getStringExtra("camera");

			if (Utils.selectedImageUri != null) {
				selected = Utils.selectedImageUri;
				try {
					bmp = Bitsadjuster.getCorrectlyOrientedImage(
							getApplicationContext(), selected, screenHeight);
					// Copying with ARGB_8888 and mutable set to true gives an editable bitmap in a
					// fixed pixel format.
					bmp = bmp.copy(Bitmap.Config.ARGB_8888, true);
				} catch (IOException e) {
					e.printStackTrace();
					// Nothing to crop: the outer catch toasts and closes, unless the camera's photo
					// replaces this one below.
					if (!Utils.camera.equals("cameraimage")) {
						throw new RuntimeException(e);
					}
				}
			}
			// This branch runs after the gallery branch, so when both apply the camera file
			// replaces the gallery bitmap.
			if (Utils.camera.equals("cameraimage")) {
				bmp = Bitsadjuster.decodeFile(Utils.mFileTemp, screenHeight,
						screenWidth);
				// The decoded camera bitmap is passed through adjustImageOrientation with the same
				// file, then copied as in the gallery branch.
				bmp = Bitsadjuster.adjustImageOrientation(Utils.mFileTemp, bmp);
				bmp = bmp.copy(Bitmap.Config.ARGB_8888, true);
			}

			cropview.setImageBitmap(bmp);
			btnback.setOnClickListener(this);
			btnnext.setOnClickListener(this);
		} catch (Exception e) {
			Toast.makeText(MyCropActivity.this, "Somthing Problem !",
					Toast.LENGTH_LONG).show();
			finish();
		}
	}

	private void findViews() {
		btnback = findViewById(R.id.btnback);
		btnnext = findViewById(R.id.btn_next);
		cropview = findViewById(R.id.cropImageView);
		// False lets the crop box take any width-to-height ratio.
		cropview.setFixedAspectRatio(false); 
	}

	@Override
	public void onBackPressed() {
		if (ismain) {
			finish();
			// Back relaunches MainActivity. CLEAR_TOP brings an existing instance forward and
			// removes the activities above it.
			Intent newIntent = new Intent(MyCropActivity.this,
					MainActivity.class);
			newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
					| Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(newIntent);

		} else {
			finish();
		}

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.btnback:
			onBackPressed();
			break;
		case R.id.btn_next:
			// A null crop leaves the user on this screen with nothing done.
			if (cropview.getCroppedImage() != null) {
				// The crop travels in the static Utils.bits rather than in the intent.
				Utils.bits = cropview.getCroppedImage();
				finish();
				Intent in = new Intent(MyCropActivity.this,
						MyStickerActivity.class);
				startActivity(in);
				finish();
			}
			break;

		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {

		// Removes the keep-screen-on flag added in onCreate.
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		super.onDestroy();
	}

}
