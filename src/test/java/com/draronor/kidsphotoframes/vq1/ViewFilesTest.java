/*
 * Tests the My Creations grid by pointing MainActivity.APP_FILE_PATH at a temporary folder. It
 * fills the folder with two app icons, opens the grid, and taps the second picture. It then checks
 * the intent sent to DoneActivity and that the opened image loads. A second test shows that a
 * missing folder gives an empty grid.
 */
package com.draronor.kidsphotoframes.vq1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;

/**
 * My Creations: the pictures in MainActivity.APP_FILE_PATH as a grid, the tapped one in DoneActivity.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewFilesTest {

    /**
     * JUnit creates a new folder for each test and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    ViewFilesActivity openGrid() {
        ViewFilesActivity activity = Robolectric.buildActivity(ViewFilesActivity.class).setup().get();
        // Running the queued main-thread work lets loading and layout finish, so the grid's
        // children exist before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void gridShowsPicturesAndOpensTappedOne() throws Exception {
        // The field is static and not final, so the new value stays for later tests in the same
        // JVM. For that reason every test sets it first.
        MainActivity.APP_FILE_PATH = folder.getRoot();
        for (String name : new String[] {"aicon1", "aicon2"}) {
            // The source PNGs are read through paths relative to the module's working directory.
            Files.copy(new File("src/main/res/drawable/" + name + ".png").toPath(),
                    new File(folder.getRoot(), name + ".png").toPath());
        }
        ViewFilesActivity activity = openGrid();
        GridView grid = (GridView) activity.findViewById(R.id.gridview);
        assertEquals(2, grid.getChildCount());

        String second = (String) grid.getAdapter().getItem(1);
        shadowOf(grid).performItemClick(1);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(DoneActivity.class.getName(), opened.getComponent().getClassName());
        // The grid item is the picture's path string, and the same string is sent as IMG_PATH,
        // together with the tapped position as pos.
        assertEquals(second, opened.getStringExtra("IMG_PATH"));
        assertEquals(1, opened.getIntExtra("pos", -1));

        DoneActivity done = Robolectric.buildActivity(DoneActivity.class, opened).setup().get();
        // A non-null drawable shows the file at that path was decoded.
        assertNotNull(((ImageView) done.findViewById(R.id.image)).getDrawable());
    }

    @Test
    public void missingFolderGivesEmptyGrid() {
        MainActivity.APP_FILE_PATH = new File(folder.getRoot(), "missing");
        GridView grid = (GridView) openGrid().findViewById(R.id.gridview);
        // A folder that does not exist gives an empty adapter rather than an exception.
        assertEquals(0, grid.getAdapter().getCount());
    }
}
