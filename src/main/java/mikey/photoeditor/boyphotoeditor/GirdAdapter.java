/*
 * Shows asset thumbnails in a grid. getView reuses or makes an ImageView, and thumb() reads the
 * picture from <folder>/thumb/<name>; MyStickerActivity also calls thumb() for the chosen sticker.
 */
package mikey.photoeditor.boyphotoeditor;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Grid of the thumbnails <folder>/thumb/<name> from the assets.
 */
class GirdAdapter extends ArrayAdapter<String> {
    /**
     * Asset folder whose thumb subfolder holds the pictures.
     */
    String folder;

    public GirdAdapter(Context context, ArrayList<String> names, String folder) {
        // Resource 0 is never inflated, because getView builds its own views.
        super(context, 0, names);
        this.folder = folder;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView img = convertView == null ? new ImageView(getContext()) : (ImageView) convertView;
        img.setAdjustViewBounds(true);
        try {
            img.setImageDrawable(thumb(getContext(), folder, getItem(position)));
        } catch (IOException e) {
            // A missing file is printed, and a recycled view keeps its old picture.
            e.printStackTrace();
        }
        return img;
    }

    /** The picture <folder>/thumb/<name> from the assets. */
    static Drawable thumb(Context context, String folder, String name) throws IOException {
        InputStream is = context.getAssets().open(folder + "/thumb/" + name);
        Drawable picture = Drawable.createFromStream(is, null);
        is.close();
        return picture;
    }
}
