/*
 * Editing screen. It shows the crop in Utils.bits, and a tap on a category opens GridActivity for
 * a result, with the tapped position as request code. When that returns OK, the choice is read
 * from Utils: code 0 styles the text field with a font and colour, and any other code shows the
 * thumbnail from FOLDERS[code] as the sticker.
 */
package mikey.photoeditor.boyphotoeditor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import java.io.IOException;

/**
 * Shows the crop from Utils.bits and the categories of GridActivity. The item chosen there is
 * shown over the photo: a sticker, or the user's text in the chosen font and colour.
 */
public class MyStickerActivity extends Activity {
	/** The asset folder that GridActivity lists for each pos. */
	static final String[] FOLDERS = { "fontfile", "cap", "punjabi", "rajsthani", "wedding",
			"goggles", "mustache", "hair", "boys", "sixpack" };
	ImageView img_sticker;
	EditText edt_text;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_sticker);
		((ImageView) findViewById(R.id.img_photo)).setImageBitmap(Utils.bits);
		img_sticker = findViewById(R.id.img_sticker);
		edt_text = findViewById(R.id.edt_text);
		ListView list = findViewById(R.id.list_category);
		// The category array must keep the order of FOLDERS, since the tapped position indexes it.
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
				getResources().getStringArray(R.array.categories)));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The request code is the pos, so the result knows which grid it came from.
				startActivityForResult(new Intent(MyStickerActivity.this, GridActivity.class)
						.putExtra("pos", position), position);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled grid leaves both views as they were.
		if (resultCode != RESULT_OK) {
			return;
		}
		try {
			if (requestCode == 0) {
				// Utils.file_no indexes the fontfile listing, so this listing must be in the order
				// the grid showed.
				edt_text.setTypeface(CustomeFontAdapter.font(this, getAssets().list(FOLDERS[0])[Utils.file_no]));
				edt_text.setTextColor(Utils.color);
				edt_text.setVisibility(View.VISIBLE);
			} else {
				img_sticker.setImageDrawable(
						GirdAdapter.thumb(this, FOLDERS[requestCode], Utils.SelectedTattooName));
				img_sticker.setVisibility(View.VISIBLE);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
