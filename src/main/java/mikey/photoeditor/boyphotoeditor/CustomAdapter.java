/*
 * Fills a grid with one tile per entry of a name array. Each tile shows a label and a drawable
 * from a parallel image array, and tapping it opens the matching store page. The name array,
 * imageId and Link are all read by the same position, so they must keep the same order, and
 * imageId and Link must be at least as long as the name array. GridShow supplies the first two
 * arrays.
 */
package mikey.photoeditor.boyphotoeditor;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

class CustomAdapter extends BaseAdapter{
    String [] result;
    Context context;
    int [] imageId;
    private static LayoutInflater inflater=null;
    /**
     * Store page addresses read by tile position in the click handler, so tapping tile 0 opens the
     * first address.
     */
    public static String[] Link={"https://play.google.com/store/apps/details?id=com.grow.apps.MainHairStyles",
            "https://play.google.com/store/apps/details?id=com.grow.apps.PixelEffectsPhotoEditor",
            "https://play.google.com/store/apps/details?id=com.grow.apps.CalligraphyName",
            "https://play.google.com/store/apps/details?id=com.photo.art.EmojiArt",
            "https://play.google.com/store/apps/details?id=com.photo.art.SuperimposePictures",
            "https://play.google.com/store/apps/details?id=com.photo.art.PipCollegeMaker",
            "https://play.google.com/store/apps/details?id=com.photo.art.TextPhotoColleges",
            };
    public CustomAdapter(GridShow activity, String[] prgmNameList, int[] prgmImages) {
        result=prgmNameList;
        context=activity;
        imageId=prgmImages;
        // The inflater is static, so each new adapter replaces the one that all instances share.
        inflater = ( LayoutInflater )context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    @Override
    public int getCount() {
        // Only the name array sets the tile count. If the image or link array is shorter,
        // ArrayIndexOutOfBoundsException is thrown when that tile is drawn or tapped.
        return result.length;
    }
    @Override
    public Object getItem(int position) {
        // Returns the boxed position itself rather than a data object.
        return position;
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    public class Holder
    {
        TextView tv;
        ImageView img;

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder=new Holder();
        View rowView;
        rowView = inflater.inflate(R.layout.grid_item, null);
        holder.tv=rowView.findViewById(R.id.textView1);
        holder.img=rowView.findViewById(R.id.imageView1);
        holder.tv.setText(result[position]);
        holder.img.setImageResource(imageId[position]);


        // The listener captures the final position. Tapping tile 2 parses Link[2] into an
        // ACTION_VIEW intent, and the system sends it to an app that can view that URL.
        rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Link[position])));
                }
                catch (ActivityNotFoundException anfe) {
                    // ActivityNotFoundException means no installed app can view the URL, so a long
                    // toast is shown instead of a crash.
                    Toast.makeText(context, "Please Install Google Play Store!", Toast.LENGTH_LONG).show();
                } }  });
        return rowView;
    }
}
