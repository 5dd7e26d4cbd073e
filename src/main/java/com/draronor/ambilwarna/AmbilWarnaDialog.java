/*
 * Shows a colour picker dialog that keeps the chosen colour in one shared hsv array. The
 * constructor converts the starting colour into that array and builds three seek bars, one for
 * each component. Each bar writes its own component back into the array and repaints the preview
 * from it. OK turns the array back into a colour for onOk; the Cancel button and a cancelled
 * dialog both reach onCancel. The constructor only builds the dialog, so callers must call show()
 * to display it.
 */
package com.draronor.ambilwarna;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

/**
 * Colour picker dialog: it opens on the given colour, changes hue, saturation and value with a
 * preview of the colour, and hands the chosen colour to onOk, or calls onCancel.
 */
public class AmbilWarnaDialog {

    public interface OnAmbilWarnaListener {
        void onOk(AmbilWarnaDialog dialog, int color);

        void onCancel(AmbilWarnaDialog dialog);
    }

    /**
     * Index 0 holds hue in degrees (0 to 360); indexes 1 and 2 hold saturation and value as
     * fractions from 0 to 1. The bar listeners and the OK button all read and write this one
     * array.
     */
    final float[] hsv = new float[3];
    final View preview;
    final AlertDialog dialog;

    public AmbilWarnaDialog(Context context, int color, final OnAmbilWarnaListener listener) {
        // The array must be filled before the loop below, because each bar's starting progress is
        // read from it.
        Color.colorToHSV(color, hsv);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(24, 24, 24, 24);
        preview = new View(context);
        // The preview starts on the exact colour passed in, not on a colour rebuilt from hsv.
        preview.setBackgroundColor(color);
        layout.addView(preview, LinearLayout.LayoutParams.MATCH_PARENT, 120);

        // Hue in degrees, saturation and value in hundredths.
        String[] names = {"Hue", "Saturation", "Value"};
        for (int i = 0; i < 3; i++) {
            // Each listener keeps its own copy of the index, so it writes only its own component.
            final int part = i;
            TextView label = new TextView(context);
            label.setText(names[i]);
            layout.addView(label);
            SeekBar bar = new SeekBar(context);
            bar.setMax(i == 0 ? 360 : 100);
            // For example, a saturation of 0.5 gives progress 50, and a hue of 240.4 gives 240.
            // The listener is attached only after this call, so setting the start position does
            // not overwrite hsv with the rounded value.
            bar.setProgress(Math.round(i == 0 ? hsv[0] : hsv[i] * 100));
            bar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // This reverses the scaling: progress 50 gives 0.5f, while hue progress is
                    // stored as whole degrees.
                    hsv[part] = part == 0 ? progress : progress / 100f;
                    // The preview is repainted on every change, whether the user moved the bar or
                    // code set it, since fromUser is not checked.
                    preview.setBackgroundColor(Color.HSVToColor(hsv));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            layout.addView(bar);
        }

        dialog = new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // Color.HSVToColor without an alpha argument returns a fully opaque
                        // colour, so the alpha of the starting colour is not passed back.
                        listener.onOk(AmbilWarnaDialog.this, Color.HSVToColor(hsv));
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onCancel(AmbilWarnaDialog.this);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface d) {
                        // The back key or a touch outside the dialog cancels it and ends up here.
                        // The Cancel button only dismisses the dialog, so each path calls onCancel
                        // once.
                        listener.onCancel(AmbilWarnaDialog.this);
                    }
                })
                .create();
    }

    public void show() {
        dialog.show();
    }
}
