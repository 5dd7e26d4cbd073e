/*
 * Supplies the font gallery with one cell per entry of R.array.FontFamily, each drawn in its own
 * font. The constructor loads all typefaces up front, and getView only looks them up by position.
 * The position index doubles as the item id.
 */
package com.draronor.kidsphotoframes.vq1;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Font gallery of TextActivity: one cell per R.array.FontFamily entry, a sample text in that font.
 */
public class FontAdapter extends BaseAdapter {

    Context context;
    String[] fontFamilies;
    /** Loaded once here, not on every cell the gallery binds. */
    Typeface[] typefaces;

    public FontAdapter(Context context) {
        this.context = context;
        fontFamilies = context.getResources().getStringArray(R.array.FontFamily);
        typefaces = new Typeface[fontFamilies.length];
        for (int i = 0; i < fontFamilies.length; i++) {
            // Each entry is used as a path inside the app's assets. Loading happens once for every
            // entry, so the cost grows with the length of the array.
            typefaces[i] = Typeface.createFromAsset(context.getAssets(), fontFamilies[i]);
        }
    }

    @Override
    public int getCount() {
        return fontFamilies.length;
    }

    @Override
    public Object getItem(int position) {
        return fontFamilies[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new TextView is built on every call. Its font is taken from the cached array at the
        // same position.
        TextView sample = new TextView(context);
        sample.setText("Abc");
        sample.setTextSize(24);
        sample.setPadding(16, 8, 16, 8);
        sample.setTypeface(typefaces[position]);
        return sample;
    }
}
