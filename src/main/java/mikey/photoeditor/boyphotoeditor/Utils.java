/*
 * Static fields that the screens write and read in turn, so each value holds only what the last
 * writer left.
 */
package mikey.photoeditor.boyphotoeditor;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import java.io.File;

/**
 * State handed between the screens: the photo to crop, the crop, and the sticker or font chosen in
 * GridActivity.
 */
public class Utils {
	public static Uri selectedImageUri;
	public static File mFileTemp;
	public static String camera;
	/**
	 * Set by the crop screen and shown by MyStickerActivity.
	 */
	public static Bitmap bits;
	public static String SelectedTattooName;
	public static int file_no;
	public static int color;
	/**
	 * Text colour of the font at the same position in the "fontfile" assets.
	 */
	public static int[] colorcode = { Color.RED, Color.BLUE, Color.rgb(0, 128, 0) };
}
