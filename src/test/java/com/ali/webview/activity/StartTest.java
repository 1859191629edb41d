/*
 * Drives the launch flow: the launcher splash waits a second and moves on to the chooser, the
 * chooser lists two locations and opens the chosen row, a lone location skips the chooser, and a
 * paused splash waits until resumed. Each test starts from the locations App put into Config.
 */
package com.ali.webview.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.ListView;

import com.ali.webview.AppTest;
import com.ali.webview.R;
import com.ali.webview.Start;
import com.ali.webview.config.Config;
import com.ali.webview.config.ConfigItem;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class StartTest extends AppTest {

    @Test
    public void launchShowsTheLocationsAfterTheSplash() {
        Activity splash = Start.open(Start.launcherIntent());
        // Splitting the wait at 900 ms proves the splash holds for the whole second.
        Start.runMainLooper(900L);
        assertNull(shadowOf(splash).getNextStartedActivity());

        Start.runMainLooper(100L);
        assertTrue(splash.isFinishing());
        assertTrue(Start.follow(splash) instanceof ChooseLocation);
    }

    @Test
    public void choosingARowOpensThatLocation() {
        Activity chooser = Start.launch();
        ListView list = (ListView) chooser.findViewById(R.id.list_view);
        assertEquals(2, list.getAdapter().getCount());
        int[] images = {R.drawable.location_downtown, R.drawable.location_harbour};
        for (int row = 0; row < images.length; row++) {
            // Passing no recycled view makes the adapter build each row fresh.
            ImageView image = (ImageView) list.getAdapter().getView(row, null, list).findViewById(R.id.img_location);
            assertEquals(images[row], shadowOf(image.getDrawable()).getCreatedFromResId());
        }

        // Position and row id are both 1, the second row, so the opened screen must carry id 1.
        list.performItemClick(null, 1, 1);
        Activity location = Start.follow(chooser);
        assertTrue(location instanceof MainActivity);
        assertEquals(1, location.getIntent().getIntExtra(MainActivity.EXTRA_ID, -1));
    }

    @Test
    public void aSingleLocationOpensStraightAway() throws Exception {
        // The first item is read before forgetConfig empties the singleton, so Config ends up
        // holding that one item, at id 0.
        ConfigItem only = Config.getInstance().getItem(0);
        forgetConfig();
        Config.getInstance().add(only);

        Activity screen = Start.launch();
        assertTrue(screen instanceof MainActivity);
        assertEquals(0, screen.getIntent().getIntExtra(MainActivity.EXTRA_ID, -1));
    }

    @Test
    public void aPausedSplashMovesOnWhenResumed() {
        ActivityController<SplashActivity> splash =
                Robolectric.buildActivity(SplashActivity.class, Start.launcherIntent()).setup();
        // While paused, a full second on the main looper starts nothing; only the resume should
        // start the chooser.
        splash.pause();
        Start.runMainLooper(1000L);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());

        splash.resume();
        assertTrue(Start.follow(splash.get()) instanceof ChooseLocation);
    }
}
