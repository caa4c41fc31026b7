/*
 * Robolectric tests of the path from launch to editor. Gallery and camera photos are stored as
 * rotated 90 degrees, pass through MainActivity into the crop screen, and must reach
 * MyStickerActivity upright. photo() writes the test JPEG, and cropShowsOnEditor runs the shared
 * last step. Screens follows each started intent, so every screen is built from what the one
 * before it sent.
 */
package mikey.photoeditor.boyphotoeditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.onesignal.OneSignal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoPathTest {

	@Before
	public void noPhotoYet() {
		// Utils fields are static and may still hold a Uri from an earlier test.
		Utils.selectedImageUri = null;
	}

	/** A 2000x1000 JPEG with the orientation given stored in it. */
	static File photo(File f, int orientation) throws Exception {
		f.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(f)) {
			Bitmap.createBitmap(2000, 1000, Bitmap.Config.ARGB_8888)
					.compress(Bitmap.CompressFormat.JPEG, 80, out);
		}
		ExifInterface exif = new ExifInterface(f.getPath());
		// The orientation is written as its decimal string and saved into the file.
		exif.setAttribute(ExifInterface.TAG_ORIENTATION, "" + orientation);
		exif.saveAttributes();
		return f;
	}

	/** Next on the crop screen shows the upright crop, no taller than the screen, in the editor. */
	static void cropShowsOnEditor(MyCropActivity crop) throws Exception {
		// The cropper asks for a layout while it is laid out, which a phone's window runs at once.
		crop.cropview.requestLayout();
		// Idling runs the queued layout pass before Next is tapped.
		ShadowLooper.idleMainLooper();
		crop.findViewById(R.id.btn_next).performClick();
		// The 2000x1000 photo stored as rotated 90 degrees must come out taller than wide.
		assertTrue(Utils.bits.getHeight() > Utils.bits.getWidth());
		assertTrue(Utils.bits.getHeight() <= crop.screenHeight);
		MyStickerActivity editor = Screens.next(crop);
		ImageView photo = editor.findViewById(R.id.img_photo);
		// The editor must show the very Bitmap the crop left in Utils.bits.
		assertSame(Utils.bits, ((BitmapDrawable) photo.getDrawable()).getBitmap());
	}

	@Test
	public void launcherSplashOpensMainAfterApplicationStarts() throws Exception {
		assertSame(RuntimeEnvironment.getApplication(), MyApplication.getInstance());
		// A set handler shows that the application's startup has already handed its handlers to
		// OneSignal.
		assertNotNull(OneSignal.openedHandler);
		SplashActivity splash = Screens.launch();
		assertTrue(splash.isFinishing());
		assertTrue(Screens.next(splash) instanceof MainActivity);
	}

	@Test
	public void galleryPhotoIsCroppedIntoEditor() throws Exception {
		MainActivity main = Screens.next(Screens.launch());
		main.findViewById(R.id.btn_gallery).performClick();
		Intent pick = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// A cancelled pick must start nothing and keep MainActivity open.
		shadowOf(main).receiveResult(pick, Activity.RESULT_CANCELED, null);
		assertNull(shadowOf(main).getNextStartedActivity());
		assertFalse(main.isFinishing());

		// Stored as rotated 90 degrees, so the path must turn it.
		Uri photo = Uri.fromFile(photo(new File(main.getCacheDir(), "picked.jpg"), ExifInterface.ORIENTATION_ROTATE_90));
		// The picked Uri is stored in Utils before the crop screen opens.
		shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
		assertEquals(photo, Utils.selectedImageUri);
		MyCropActivity crop = Screens.next(main);
		assertNotNull(crop.getIntent().getStringExtra("camera"));
		assertTrue(crop.ismain);
		cropShowsOnEditor(crop);
	}

	@Test
	public void cameraPhotoIsCroppedIntoEditor() throws Exception {
		// Android 11+ hands a camera app a media Uri in place of the file Uri of an app that targets
		// below 30; Robolectric has no media provider, so the file Uri goes as on Android 10.
		RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion = 30;
		MainActivity main = Screens.next(Screens.launch());
		main.findViewById(R.id.btn_camera).performClick();
		Intent capture = shadowOf(main).getNextStartedActivity();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
		// The camera must be told to write into Utils.mFileTemp.
		assertEquals(Uri.fromFile(Utils.mFileTemp), capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
		// Writing the file here plays the camera's part before its result arrives.
		photo(Utils.mFileTemp, ExifInterface.ORIENTATION_ROTATE_90);
		// The camera result carries no data, because MainActivity reads only the file.
		shadowOf(main).receiveResult(capture, Activity.RESULT_OK, null);
		MyCropActivity crop = Screens.next(main);
		assertEquals("cameraimage", crop.getIntent().getStringExtra("camera"));
		cropShowsOnEditor(crop);
	}

	@Test
	public void cropWithoutCameraExtraOrPhotoSaysSoAndCloses() throws Exception {
		MyCropActivity crop = Robolectric.buildActivity(MyCropActivity.class).setup().get();
		// With no camera extra, the crop screen shows a toast and finishes.
		assertEquals("Somthing Problem !", ShadowToast.getTextOfLatestToast());
		assertTrue(crop.isFinishing());

		// A camera file that was never written, and below it a gallery Uri to a missing file, must
		// also finish the screen.
		Utils.mFileTemp = new File(crop.getCacheDir(), "never-written.jpg");
		Intent camera = new Intent().putExtra("camera", "cameraimage");
		crop = Robolectric.buildActivity(MyCropActivity.class, camera).setup().get();
		assertTrue(crop.isFinishing());

		Utils.selectedImageUri = Uri.fromFile(new File(crop.getCacheDir(), "gone.jpg"));
		Intent gallery = new Intent().putExtra("camera", "galleryimage");
		crop = Robolectric.buildActivity(MyCropActivity.class, gallery).setup().get();
		assertTrue(crop.isFinishing());
	}

	@Test
	public void cropBackReturnsToFreshMainOnlyWhenFromMain() throws Exception {
		// Orientation 1 is ORIENTATION_NORMAL, so this photo needs no turning.
		photo(Utils.mFileTemp = new File(RuntimeEnvironment.getApplication().getCacheDir(), "p.jpg"), 1);
		Intent intent = new Intent().putExtra("camera", "cameraimage");
		MyCropActivity crop = Robolectric.buildActivity(MyCropActivity.class, intent).setup().get();
		crop.findViewById(R.id.btnback).performClick();
		assertTrue(crop.isFinishing());
		// Without isFromMain, back only finishes and starts nothing.
		assertNull(shadowOf(crop).getNextStartedActivity());

		crop = Robolectric.buildActivity(MyCropActivity.class, intent.putExtra("isFromMain", true)).setup().get();
		crop.findViewById(R.id.btnback).performClick();
		assertTrue(crop.isFinishing());
		Intent main = shadowOf(crop).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
		// With isFromMain, MainActivity is reopened with CLEAR_TOP.
		assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}

	@Test
	public void photoWithoutStoredOrientationKeepsItsShape() throws Exception {
		File f = photo(new File(RuntimeEnvironment.getApplication().getCacheDir(), "flat.jpg"),
				ExifInterface.ORIENTATION_NORMAL);
		Bitmap bmp = Bitsadjuster.adjustImageOrientation(f, Bitsadjuster.decodeFile(f, 400, 300));
		// decodeFile gets height 400 and width 300, so the sample is 8: 2000/8 = 250 wide and
		// 1000/8 = 125 high, unrotated.
		assertEquals(250, bmp.getWidth());
		assertEquals(125, bmp.getHeight());
	}
}
