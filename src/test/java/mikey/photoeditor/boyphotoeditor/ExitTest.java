/*
 * Robolectric tests of the way out: back on MainActivity opens GridShow, whose tiles open their
 * store links, and back on GridShow asks before finishing.
 */
package mikey.photoeditor.boyphotoeditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ExitTest {

	@Test
	public void backOnMainShowsTilesThatOpenTheirStoreLinks() throws Exception {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		main.onBackPressed();
		GridShow show = Screens.next(main);
		GridView grid = show.findViewById(R.id.gv);
		assertEquals(7, grid.getAdapter().getCount());
		// A tile built with no view to recycle must carry its label and a picture.
		View tile = grid.getAdapter().getView(6, null, grid);
		assertEquals(GridShow.prgmNameList[6], ((TextView) tile.findViewById(R.id.textView1)).getText().toString());
		assertNotNull(((ImageView) tile.findViewById(R.id.imageView1)).getDrawable());
		tile.performClick();
		// The tap starts an ACTION_VIEW intent on the tile's address.
		Intent link = shadowOf(show).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		assertEquals(Uri.parse(CustomAdapter.Link[6]), link.getData());
	}

	@Test
	public void exitQuestionYesFinishesAndNoStays() {
		GridShow show = Robolectric.setupActivity(GridShow.class);
		show.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Are you sure you want to exit?", shadowOf(dialog).getMessage().toString());
		// Idling the main looper runs the dismissal the button posts, before the dialog state is
		// checked.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(dialog.isShowing());
		assertFalse(show.isFinishing());

		show.onBackPressed();
		// A second back press brings up a new dialog, and its Yes finishes GridShow.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(show.isFinishing());
	}
}
