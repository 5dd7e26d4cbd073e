/*
 * Starts the app the way the launcher does, by resolving the launch intent from the manifest. It
 * builds whichever activity that intent names, draws its window into a PNG, and checks that each
 * button and the back key start the expected next screen.
 */
package com.draronor.kidsphotoframes.vq1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.FileOutputStream;

/**
 * The start, as the host does it: the launcher activity from the manifest opens, its screen goes
 * to target/home.png, and its buttons and back key open the other screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void launcherOpensHomeAndItsScreens() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest's launcher entry, so the next check catches a
        // manifest that points at a different activity.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // The activity is built from the class named in the intent, and the launch intent is
        // handed over, so it opens exactly as the launcher would open it.
        Activity home = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();

        View screen = home.getWindow().getDecorView();
        // The size comes from the decor view after setup has laid it out. A zero width or height
        // would make createBitmap throw. NATIVE graphics mode is needed for real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The relative path is resolved against the working directory, so the target folder must
        // already exist there.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        ShadowActivity shadow = shadowOf(home);
        home.findViewById(R.id.btnAddText).performClick();
        // Add Text starts the editor for a result, so it is queued separately from the plain
        // startActivity used by My Creations.
        ShadowActivity.IntentForResult forResult = shadow.getNextStartedActivityForResult();
        assertEquals(TextActivity.class.getName(), forResult.intent.getComponent().getClassName());
        home.findViewById(R.id.btnCreations).performClick();
        assertEquals(ViewFilesActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(Settings.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }
}
