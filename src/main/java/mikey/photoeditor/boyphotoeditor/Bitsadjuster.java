/*
 * Decodes a photo at a reduced size and turns it upright. Each decode takes two passes: the first
 * reads only the bounds, sampleSize picks a power-of-two factor from them, and the second decodes
 * at that factor. rotate then applies the EXIF orientation. File callers do the two steps as
 * separate calls, decodeFile then adjustImageOrientation.
 */
package mikey.photoeditor.boyphotoeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes photos no larger than the sizes given, turned upright by the orientation stored in them.
 */
public class Bitsadjuster {

	public static Bitmap getCorrectlyOrientedImage(Context context, Uri uri, int maxSize)
			throws IOException {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		InputStream is = context.getContentResolver().openInputStream(uri);
		BitmapFactory.decodeStream(is, null, options);
		is.close();
		options.inSampleSize = sampleSize(options, maxSize, maxSize);
		options.inJustDecodeBounds = false;
		is = context.getContentResolver().openInputStream(uri);
		Bitmap bmp = BitmapFactory.decodeStream(is, null, options);
		is.close();
		is = context.getContentResolver().openInputStream(uri);
		// With no orientation tag, the default ORIENTATION_NORMAL leaves the bitmap unrotated.
		int orientation = new ExifInterface(is).getAttributeInt(ExifInterface.TAG_ORIENTATION,
				ExifInterface.ORIENTATION_NORMAL);
		is.close();
		return rotate(bmp, orientation);
	}

	public static Bitmap decodeFile(File f, int maxHeight, int maxWidth) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(f.getPath(), options);
		// This method takes height before width, while sampleSize takes width first.
		options.inSampleSize = sampleSize(options, maxWidth, maxHeight);
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(f.getPath(), options);
	}

	public static Bitmap adjustImageOrientation(File f, Bitmap bmp) throws IOException {
		return rotate(bmp, new ExifInterface(f.getPath()).getAttributeInt(
				ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL));
	}

	/** The smallest power of two that brings the image within maxWidth x maxHeight. */
	private static int sampleSize(BitmapFactory.Options options, int maxWidth, int maxHeight) {
		int sample = 1;
		// A 2000x1000 photo with maxWidth 300 and maxHeight 400 goes 1, 2, 4, 8; at 8 it is
		// 250x125 and fits.
		while (options.outWidth / sample > maxWidth || options.outHeight / sample > maxHeight) {
			sample *= 2;
		}
		return sample;
	}

	private static Bitmap rotate(Bitmap bmp, int orientation) {
		// Any other value, mirrored ones included, gives 0, and the same bitmap comes back.
		int degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
				: orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
				: orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
		if (degrees == 0) {
			return bmp;
		}
		Matrix matrix = new Matrix();
		matrix.postRotate(degrees);
		return Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
	}
}
