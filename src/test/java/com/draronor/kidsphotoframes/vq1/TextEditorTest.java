/*
 * Runs the Add Text flow from the home screen to the editor and back again. Each test opens the
 * editor from a real button click on home, edits it, and can pass its result back to home. That
 * lets a test check both the returned extras and what home then shows.
 */
package com.draronor.kidsphotoframes.vq1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Add Text from the home screen: TextActivity, its font gallery and colour picker, and the result
 * shown on the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class TextEditorTest {

    /**
     * These fields are set again before every test, so tests share no state.
     */
    MainActivity home;
    ShadowActivity.IntentForResult request;
    TextActivity editor;

    @Before
    public void openEditor() {
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.btnAddText).performClick();
        request = shadowOf(home).getNextStartedActivityForResult();
        // The editor is built from the very intent home started, so its result can be delivered
        // back against that request.
        editor = Robolectric.buildActivity(TextActivity.class, request.intent).setup().get();
    }

    /** Opens the colour picker, moves its hue bar to 0 (red) and presses the given button. */
    void pickRed(int button) {
        editor.findViewById(R.id.btnColor).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ((SeekBar) ((ViewGroup) shadowOf(picker).getView()).getChildAt(2)).setProgress(0);
        picker.getButton(button).performClick();
        // Running the queued main-thread work lets the button's callback take effect before the
        // test checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    Intent finishEditor(int button) {
        editor.findViewById(button).performClick();
        ShadowActivity shadow = shadowOf(editor);
        // receiveResult calls home's onActivityResult, so home updates just as it would after a
        // real return.
        shadowOf(home).receiveResult(request.intent, shadow.getResultCode(), shadow.getResultIntent());
        return shadow.getResultIntent();
    }

    @Test
    public void appliedTextShowsOnHome() {
        ((EditText) editor.findViewById(R.id.tvw)).setText("Hello");
        ((SeekBar) editor.findViewById(R.id.seekbarRound)).setProgress(20);
        ((Gallery) editor.findViewById(R.id.fontGalley)).setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        pickRed(DialogInterface.BUTTON_POSITIVE);

        Intent result = finishEditor(R.id.btnApply);
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertEquals("Hello", result.getStringExtra("text"));
        assertEquals(30, result.getIntExtra("textSize", 0));
        assertEquals(2, result.getIntExtra("textTypeface", 0));
        assertEquals(Color.RED, result.getIntExtra("textColor", 0));

        TextView shown = (TextView) home.findViewById(R.id.textView);
        assertEquals("Hello", shown.getText().toString());
        assertEquals(30f, shown.getTextSize(), 0.01f);
        // Index 2 of R.array.FontFamily is this asset path, matching the index returned as
        // textTypeface.
        assertEquals("fonts/DejaVuSansMono.ttf", shadowOf(shown.getTypeface()).getFontDescription().getFamilyName());
        assertEquals(Color.RED, shown.getCurrentTextColor());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void normalUndoesBoldItalic() {
        editor.findViewById(R.id.btnBI).performClick();
        editor.findViewById(R.id.btnN).performClick();
        // The bold-italic style must be fully undone, not just reduced. NATIVE graphics mode gives
        // real typeface styles.
        assertEquals(Typeface.NORMAL, ((EditText) editor.findViewById(R.id.tvw)).getTypeface().getStyle());
    }

    @Test
    public void pickerCancelKeepsColourAndClearChangesNothing() {
        ((EditText) editor.findViewById(R.id.tvw)).setText("Hello");
        pickRed(DialogInterface.BUTTON_NEGATIVE);
        // Cancelling the picker keeps the editor's starting blue.
        assertEquals(Color.BLUE, ((EditText) editor.findViewById(R.id.tvw)).getCurrentTextColor());

        finishEditor(R.id.btnClear);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(editor).getResultCode());
        // Clear returns RESULT_CANCELED, which MainActivity's onActivityResult ignores, so home's
        // text stays empty.
        assertEquals("", ((TextView) home.findViewById(R.id.textView)).getText().toString());
    }
}
