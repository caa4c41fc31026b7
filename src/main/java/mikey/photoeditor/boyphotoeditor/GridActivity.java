/*
 * Shows a grid of asset thumbnails for one category chosen by the "pos" extra, and hands the
 * tapped item back to the caller through static Utils fields plus RESULT_OK. onCreate reads pos,
 * binds views, requests a banner ad and lists the "fontfile" asset folder. The switch then sets
 * the folder, the title and the thumbnail names taken from "<folder>/thumb". Position 0 builds a
 * font adapter over the font file names and also sets Utils.color. Every other position builds
 * GirdAdapter and sets Utils.SelectedTattooName. The caller reads these Utils fields once the
 * result arrives.
 */
package mikey.photoeditor.boyphotoeditor;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public class GridActivity extends Activity{
	GridView tattooGrid;
	String[] tattooName;
	AdRequest adRequest;
	ImageButton back;
	TextView txt_title;
	String folder;
	Boolean fontGrid;
	int pos;
	String[] fontname;
    private InterstitialAd iad;
    /**
     * Loads a full-screen ad, and the listener shows it as soon as it reports loaded, so it
     * appears over this grid. Any exception is swallowed so that an ad failure never blocks the
     * screen.
     */
    private void CallAd()
	{
		try {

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

	}
	

	@Override
	protected void onCreate(Bundle savedInstanceState) 
		{
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_tattoo_grid);
		// Defaults to 0, the font grid, when the caller gives no "pos" extra.
		pos=getIntent().getIntExtra("pos",0);
		// Views must be bound before the switch, because the switch writes to txt_title.
		FindViews();

		try {
			AdRequest adRequest2 = new AdRequest.Builder().build();
			AdView mAdView = findViewById(R.id.adView);
			mAdView.loadAd(adRequest2);
		}
		catch (Exception e)
		{

		}
		try {
			// The listing runs for every pos, but only the font branch reads fontname. On
			// IOException fontname stays null.
			fontname = getImagefont("fontfile");
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
		// pos must be 0 to 9. Any other value leaves fontGrid null, and unboxing it below throws
		// NullPointerException. The title can differ from the folder name: "wedding" shows
		// "Beard". Only pos 5 shows an interstitial.
		switch(pos) {
		 case 0 : fontGrid=true;
			 folder="font";
			 txt_title.setText("Font");
			 // getImage appends "/thumb", so this lists the files in font/thumb.
			 tattooName = getImage("font");
			break;
		 case 1 : fontGrid=false;
			 folder="cap";
			 txt_title.setText("Cap");
			 tattooName = getImage("cap");
			break;
		 case 2 : fontGrid=false;
			 folder="punjabi";
			 txt_title.setText("Punjabi");
			 tattooName = getImage("punjabi");
			break;
		 case 3 : fontGrid=false;
			 folder="rajsthani";
			 txt_title.setText("Rajasthani");
			 tattooName = getImage("rajsthani");
			break;
		 case 4 : fontGrid=false;
			 folder="wedding";
			 txt_title.setText("Beard");
			 tattooName = getImage("wedding");
			break;
		 case 5 : fontGrid=false;
			 CallAd();
			 folder="goggles";
			 txt_title.setText("Goggles");
			 tattooName = getImage("goggles");
			break;
		 case 6 : fontGrid=false;
			 folder="mustache";
			 txt_title.setText("Mustache");
			 tattooName = getImage("mustache");
			break;
		 case 7 : fontGrid=false;
			 folder="hair";
			 txt_title.setText("Hair");
			 tattooName = getImage("hair");
			break;
		 case 8 : fontGrid=false;
			 folder="boys";
			 txt_title.setText("Boys");
			 tattooName = getImage("boys");
			break;
			case 9 : fontGrid=false;
				folder="sixpack";
				txt_title.setText("Sixpack");
				tattooName = getImage("sixpack");
				break;
		}
		} catch (IOException e) {
			e.printStackTrace();
		}
		// fontGrid is true only for pos 0.
		if(fontGrid)
		{
		// If the font listing failed, fontname is null and Arrays.asList throws
		// NullPointerException here.
		CustomeFontAdapter adpt = new CustomeFontAdapter(getApplicationContext(), new ArrayList<String>(Arrays.asList(fontname)));
		tattooGrid.setAdapter(adpt);
		tattooGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				
				// One position indexes both the font list and Utils.colorcode, so colorcode needs
				// at least as many entries as there are font files.
				Utils.file_no = position;
				Utils.color=Utils.colorcode[position];
				// setResult comes before finish so the caller receives RESULT_OK.
				setResult(RESULT_OK);
				finish();
				
			}
		});
		}
		
		else
		{
			// GirdAdapter receives the folder name along with the thumbnail names.
			GirdAdapter adpt = new GirdAdapter(getApplicationContext(), new ArrayList<String>(Arrays.asList(tattooName)),folder);
			tattooGrid.setAdapter(adpt);
			tattooGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					
					// Stores the tapped thumbnail's file name and its index for the caller to read
					// after RESULT_OK.
					Utils.SelectedTattooName = tattooName[position];
					Utils.file_no = position;
					setResult(RESULT_OK);
					finish();
					
				}
			});
		}
		
		
	}
	
	
	
	private void FindViews() {
		
		tattooGrid = findViewById(R.id.tattooGrid);
		back=findViewById(R.id.btnBack);
		txt_title=findViewById(R.id.txt_title);
		back.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				// Going back sets no result, so the caller gets the default RESULT_CANCELED.
				onBackPressed();
				
			}
		});
		
		
	}
	@Override
	public void onBackPressed() {
		
		super.onBackPressed();
		
		
	}
	
	private String[] getImagefont(String folderName) throws IOException {
	    // Returns the file names directly under the asset folder; for "fontfile" these are the
	    // font list.
	    return getAssets().list(folderName);
	}
	private String[] getImage(String folderName) throws IOException {
	    // Lists the thumb subfolder, so "cap" gives the names in cap/thumb.
	    return getAssets().list(folderName+"/thumb");
	}



}
