/*
 * Launches the app to the chooser, asks SecondSplashActivity.show to open the splash for location
 * 1, then checks its background and that it moves on to ChooseLocation only after a full second.
 */
package com.ali.webview.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;

import com.ali.webview.AppTest;
import com.ali.webview.R;
import com.ali.webview.Start;

import org.junit.Test;

public class SecondSplashActivityTest extends AppTest {

    @Test
    public void showsTheBackgroundThenTheLocations() {
        Activity chooser = Start.launch();
        SecondSplashActivity.show(chooser, 1);
        Activity splash = Start.follow(chooser);
        assertTrue(splash instanceof SecondSplashActivity);
        ImageView background = (ImageView) splash.findViewById(R.id.background);
        assertEquals(R.drawable.bg_main, shadowOf(background.getDrawable()).getCreatedFromResId());

        // 900 ms starts nothing yet; the further 100 ms reaches exactly 1000 ms, where the splash
        // is expected to finish and start the chooser.
        Start.runMainLooper(900L);
        assertNull(shadowOf(splash).getNextStartedActivity());
        Start.runMainLooper(100L);
        assertTrue(splash.isFinishing());
        assertTrue(Start.follow(splash) instanceof ChooseLocation);
    }
}
