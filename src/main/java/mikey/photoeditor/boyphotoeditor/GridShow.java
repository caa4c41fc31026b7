/*
 * Shows a banner ad and a grid of promoted store entries built from the two static arrays, and
 * asks for confirmation before leaving on back.
 */
package mikey.photoeditor.boyphotoeditor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.GridView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class GridShow extends Activity {
   /**
    * Tile labels. CustomAdapter reads them by the same index as prgmImages and its Link array, so
    * all three must stay aligned.
    */
   public static String[] prgmNameList = {"Man Hairstyles 2017","Pixel Effect Photo Editor", "Calligraphy Name","Emoji Art Paining","Superimpos Pictures","Pip College Maker","Text Photo Collage Editor"};
   public static int[] prgmImages={ R.drawable.image,R.drawable.images1,R.drawable.images3,R.drawable.images2,R.drawable.images4,R.drawable.images5,R.drawable.images6};
   private GridView gridview;

   @Override
   protected void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.gridview);
      // A banner failure is swallowed so the grid still appears.
      try {
         AdRequest adRequest2 = new AdRequest.Builder().build();
         AdView mAdView = findViewById(R.id.adView);
         mAdView.loadAd(adRequest2);
      }catch (Exception e)
      {

      }
      gridview = findViewById(R.id.gv);


      gridview.setAdapter(new CustomAdapter(GridShow.this, prgmNameList, prgmImages));

   }

   @Override
   public void onBackPressed() {
      // Back shows a Yes/No dialog instead of finishing. "No" has a null listener, so it only
      // closes the dialog.
      new AlertDialog.Builder(this)
              .setIcon(R.drawable.attention)
              .setTitle("Alert")
              .setMessage("Are you sure you want to exit?")
              .setPositiveButton("Yes",new ExitListener())
              .setNegativeButton("No", null)
              .show();
   }
   class ExitListener implements DialogInterface.OnClickListener {
      @Override
      public void onClick(DialogInterface dialog, int which) {
         // finishAffinity closes this activity and every activity below it in the task that shares
         // its affinity.
         finishAffinity();
      }
   }

}
