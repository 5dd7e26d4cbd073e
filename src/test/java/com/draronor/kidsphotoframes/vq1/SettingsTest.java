/*
 * Checks the exit screen with Robolectric. The test opens the screen, counts and reads its app
 * grid, and clicks one app cell and Rate Us. It then checks that the back key leaves the screen
 * open and that only Cancel finishes it.
 */
package com.draronor.kidsphotoframes.vq1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The exit screen: the other apps, Rate Us, Cancel, and a back key that does not close it.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Takes the next intent that Robolectric recorded as started, which removes it from the queue.
     * Calls must therefore follow the same order as the clicks.
     */
    void assertViewOpens(Settings settings, String address) {
        Intent opened = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(address, opened.getDataString());
    }

    @Test
    public void appsButtonsAndBackKey() {
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        GridView grid = (GridView) settings.findViewById(R.id.grid1);
        assertEquals(9, grid.getAdapter().getCount());
        View first = grid.getAdapter().getView(0, null, grid);
        assertEquals("1. Air Balloon Photo Frames", ((TextView) first.findViewById(R.id.grid_text)).getText().toString());

        // Position 8 is the last of the nine cells. Its image, not the whole cell, carries the
        // click.
        grid.getAdapter().getView(8, null, grid).findViewById(R.id.grid_image).performClick();
        assertViewOpens(settings, "https://play.google.com/store/apps/details?id=com.draronor.flowerlovephotoframes.vq1");
        settings.findViewById(R.id.rateBtn).performClick();
        assertViewOpens(settings, "https://play.google.com/store/apps/details?id=com.draronor.kidsphotoframes.vq1");

        // Both the press and the release are sent, because Activity handles the back key when it
        // is released.
        settings.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        settings.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(settings.isFinishing());
        settings.findViewById(R.id.cancelBtn).performClick();
        assertTrue(settings.isFinishing());
    }
}
