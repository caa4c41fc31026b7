/*
 * Robolectric tests of the editor and its category grids. open() taps a category and builds the
 * GridActivity from the intent the editor started, and back() returns the grid's result code to
 * the editor as the system would. Each test starts from a 40x30 crop in Utils.bits.
 */
package mikey.photoeditor.boyphotoeditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerTest {
	MyStickerActivity editor;

	@Before
	public void openEditor() {
		// Set before building, because the editor reads Utils.bits in onCreate.
		Utils.bits = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		editor = Robolectric.buildActivity(MyStickerActivity.class).setup().get();
	}

	/** Taps category pos on the editor and opens the GridActivity it asks for. */
	GridActivity open(int pos) {
		((ListView) editor.findViewById(R.id.list_category)).performItemClick(null, pos, pos);
		ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
		// The tapped position travels both as the pos extra and as the request code.
		assertEquals(pos, started.intent.getIntExtra("pos", -1));
		return Robolectric.buildActivity(GridActivity.class, started.intent).setup().get();
	}

	/** Hands what the grid finished with back to the editor. */
	void back(GridActivity grid) {
		assertTrue(grid.isFinishing());
		// The request code is looked up from the intent the editor started, so the grid's own
		// intent is passed back.
		shadowOf(editor).receiveResult(grid.getIntent(), shadowOf(grid).getResultCode(), null);
	}

	@Test
	public void editorShowsCropAndOpensEachCategoryWithItsTitleAndItems() {
		ImageView photo = editor.findViewById(R.id.img_photo);
		assertSame(Utils.bits, ((BitmapDrawable) photo.getDrawable()).getBitmap());
		ListView list = editor.findViewById(R.id.list_category);
		// Ten categories, one for each FOLDERS entry.
		assertEquals(10, list.getAdapter().getCount());
		for (int pos = 0; pos < 10; pos++) {
			GridActivity grid = open(pos);
			assertEquals(list.getAdapter().getItem(pos), grid.txt_title.getText().toString());
			// The test assets hold three fonts and two items in every other folder.
			assertEquals(pos == 0 ? 3 : 2, grid.tattooGrid.getAdapter().getCount());
			// Idling lets the stub interstitial's posted load complete.
			ShadowLooper.idleMainLooper();
			InterstitialAd ad = ReflectionHelpers.getField(grid, "iad");
			// Only the goggles grid, position 5, loads an interstitial.
			assertEquals(pos == 5, ad != null && ad.isLoaded());
		}
	}

	@Test
	public void chosenStickerShowsOverThePhoto() throws Exception {
		GridActivity grid = open(4);
		grid.tattooGrid.performItemClick(null, 1, 1);
		// Item 1 of the wedding grid sets both the name and the index.
		assertEquals("wedding2.png", Utils.SelectedTattooName);
		assertEquals(1, Utils.file_no);
		assertEquals(Activity.RESULT_OK, shadowOf(grid).getResultCode());
		back(grid);
		ImageView sticker = editor.findViewById(R.id.img_sticker);
		assertEquals(View.VISIBLE, sticker.getVisibility());
		// The sticker must match the asset thumbnail pixel for pixel.
		Bitmap expected = BitmapFactory.decodeStream(editor.getAssets().open("wedding/thumb/wedding2.png"));
		assertTrue(expected.sameAs(((BitmapDrawable) sticker.getDrawable()).getBitmap()));
	}

	@Test
	public void chosenFontAndColourTakeTheText() throws Exception {
		GridActivity grid = open(0);
		// Item 2 of the font grid picks the third font, coloured by colorcode[2].
		grid.tattooGrid.performItemClick(null, 2, 2);
		back(grid);
		EditText text = editor.findViewById(R.id.edt_text);
		assertEquals(View.VISIBLE, text.getVisibility());
		assertEquals(Utils.colorcode[2], text.getCurrentTextColor());
		String font = editor.getAssets().list("fontfile")[2];
		assertSame(Typeface.createFromAsset(editor.getAssets(), "fontfile/" + font), text.getTypeface());
	}

	@Test
	public void gridBackButtonLeavesEditorAsItWas() {
		GridActivity grid = open(7);
		// The grid's back button finishes with RESULT_CANCELED.
		grid.findViewById(R.id.btnBack).performClick();
		assertEquals(Activity.RESULT_CANCELED, shadowOf(grid).getResultCode());
		back(grid);
		// Both overlay views stay GONE after a cancelled grid.
		assertEquals(View.GONE, editor.findViewById(R.id.img_sticker).getVisibility());
		assertEquals(View.GONE, editor.findViewById(R.id.edt_text).getVisibility());
	}
}
