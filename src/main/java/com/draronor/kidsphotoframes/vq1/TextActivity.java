/*
 * Lets the user type text and pick its font, size, style and color, then returns those choices to
 * the activity that started it. The seek bar, font gallery, style buttons and color dialog all
 * edit the one EditText. The fields fsize, pos and d_color keep the values that Apply packs into
 * the result Intent, while Clear finishes without setting a result.
 */
package com.draronor.kidsphotoframes.vq1;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;

import com.draronor.ambilwarna.AmbilWarnaDialog;
import com.draronor.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener;

public class TextActivity extends Activity implements
        OnClickListener,
        OnItemSelectedListener {

    EditText editText;
    ImageButton colorButton;
    Typeface typeface;
    String[] fontFamilies;
    String text_str;
    /**
     * Index of the last selected font in fontFamilies. It stays 0 until the gallery reports a
     * selection.
     */
    int pos;
    /**
     * Starting text size. It equals a seek bar progress of 8, since the size is progress + 10.
     */
    int fsize = 18;
    private SeekBar seekBar;
    int d_color;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.text_activity);

        editText = (EditText) findViewById(R.id.tvw);
        seekBar = (SeekBar) findViewById(R.id.seekbarRound);
        colorButton = (ImageButton) findViewById(R.id.btnColor);

        d_color = Color.BLUE;
        text_str = editText.getText().toString();

        editText.setTextSize(fsize);
        editText.setTextColor(d_color);
        colorButton.setBackgroundColor(d_color);

        // Each entry is an asset path that onItemSelected loads with Typeface.createFromAsset,
        // indexed by gallery position.
        fontFamilies = this.getResources().getStringArray(R.array.FontFamily);

        seekBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

            @Override
            public final void onProgressChanged(final SeekBar seekBar,
                                                final int progress, final boolean fromUser) {
                // The offset keeps the size at 10 or more: progress 0 gives 10, and progress 8
                // gives the default 18.
                fsize = progress + 10;
                editText.setTextSize(fsize);
            }

            @Override
            public final void onStartTrackingTouch(final SeekBar seekBar) {

            }

            @Override
            public final void onStopTrackingTouch(final SeekBar seekBar) {

            }
        });
        Gallery g = (Gallery) findViewById(R.id.fontGalley);
        g.setAdapter(new FontAdapter(this));
        g.setOnItemSelectedListener(this);

        findViewById(R.id.btnB).setOnClickListener(this);
        findViewById(R.id.btnI).setOnClickListener(this);
        findViewById(R.id.btnBI).setOnClickListener(this);
        findViewById(R.id.btnN).setOnClickListener(this);
        findViewById(R.id.btnColor).setOnClickListener(this);
        findViewById(R.id.btnApply).setOnClickListener(this);
        findViewById(R.id.btnClear).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnB:
                // Applies the style to the current face, so bold, italic and bold-italic build on
                // whichever font the gallery last set.
                editText.setTypeface(editText.getTypeface(), Typeface.BOLD);
                break;
            case R.id.btnI:
                editText.setTypeface(editText.getTypeface(), Typeface.ITALIC);
                break;
            case R.id.btnBI:
                editText.setTypeface(editText.getTypeface(), Typeface.BOLD_ITALIC);
                break;
            case R.id.btnN:
                // setTypeface(tf, NORMAL) would keep tf's own style, so the normal face is made first.
                editText.setTypeface(Typeface.create(editText.getTypeface(), Typeface.NORMAL));
                break;
            case R.id.btnColor:
                // The dialog opens at blue each time, not at d_color. Only onOk changes the stored
                // color, the text color and the button swatch; cancelling leaves all three as they
                // were.
                AmbilWarnaDialog dialog = new AmbilWarnaDialog(TextActivity.this, Color.BLUE,
                        new OnAmbilWarnaListener() {
                            @Override
                            public void onOk(AmbilWarnaDialog dialog, int color) {
                                d_color = color;
                                editText.setTextColor(d_color);
                                colorButton.setBackgroundColor(d_color);
                            }

                            @Override
                            public void onCancel(AmbilWarnaDialog dialog) {
                            }
                        });
                dialog.show();
                break;
            case R.id.btnApply:

                // The text is read again here so the result holds the current edits, not the value
                // read in onCreate.
                text_str = editText.getText().toString();

                Intent intent = new Intent();
                intent.putExtra("text", text_str);
                intent.putExtra("textSize", fsize);
                // The font is sent as an int index into the FontFamily array, not as a Typeface.
                intent.putExtra("textTypeface", pos);
                intent.putExtra("textColor", d_color);
                setResult(Activity.RESULT_OK, intent);
                finish();

                break;
            case R.id.btnClear:
                // Finishes without calling setResult, so the caller gets the default canceled
                // result and no text.
                finish();
                break;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
                               long id) {
        pos = position;
        typeface = Typeface.createFromAsset(this.getAssets(), fontFamilies[position]);
        // A newly selected font replaces the typeface outright, which drops any bold or italic
        // applied earlier.
        editText.setTypeface(typeface);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
