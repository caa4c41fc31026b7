/*
 * Lists font file names, each drawn in its own typeface: the base adapter makes the TextView and
 * font() loads the typeface for it from the assets.
 */
package mikey.photoeditor.boyphotoeditor;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * List of the fonts in the "fontfile" assets, each name shown in its own typeface.
 */
class CustomeFontAdapter extends ArrayAdapter<String> {

    public CustomeFontAdapter(Context context, ArrayList<String> fontnames) {
        super(context, android.R.layout.simple_list_item_1, fontnames);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // simple_list_item_1 is a bare TextView, so the cast holds, and a recycled view gets its
        // typeface set again.
        TextView tv = (TextView) super.getView(position, convertView, parent);
        tv.setTypeface(font(getContext(), getItem(position)));
        return tv;
    }

    /** The typeface of the file name in the "fontfile" assets. */
    static Typeface font(Context context, String name) {
        return Typeface.createFromAsset(context.getAssets(), "fontfile/" + name);
    }
}
