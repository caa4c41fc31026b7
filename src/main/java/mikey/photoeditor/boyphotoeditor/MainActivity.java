/*
 * Starting screen. A gallery pick or a camera shot is requested with its request code, and
 * onActivityResult opens MyCropActivity with the source named in the "camera" extra; the photo
 * itself is left in Utils. Back is overridden to open GridShow without finishing this screen.
 */
package mikey.photoeditor.boyphotoeditor;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;

/**
 * Picks a photo from the gallery or the camera and hands it to MyCropActivity. Back opens GridShow.
 */
public class MainActivity extends Activity implements View.OnClickListener {
	static final int PICK_GALLERY = 1, TAKE_PHOTO = 2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		findViewById(R.id.btn_gallery).setOnClickListener(this);
		findViewById(R.id.btn_camera).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_gallery) {
			startActivityForResult(new Intent(Intent.ACTION_PICK,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_GALLERY);
		} else {
			// The camera app writes the photo straight into this file.
			Utils.mFileTemp = new File(getExternalFilesDir(null), "temp_photo.jpg");
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// The camera gets the file Uri of Utils.mFileTemp, so onActivityResult takes the photo
			// from that file, not from data.
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(Utils.mFileTemp));
			startActivityForResult(intent, TAKE_PHOTO);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick or shot starts nothing and stays on this screen.
		if (resultCode != RESULT_OK) {
			return;
		}
		// isFromMain makes the crop screen's back button reopen MainActivity.
		Intent crop = new Intent(this, MyCropActivity.class).putExtra("isFromMain", true);
		if (requestCode == PICK_GALLERY) {
			Utils.selectedImageUri = data.getData();
			crop.putExtra("camera", "galleryimage");
		} else {
			crop.putExtra("camera", "cameraimage");
		}
		startActivity(crop);
	}

	@Override
	public void onBackPressed() {
		startActivity(new Intent(this, GridShow.class));
	}
}
