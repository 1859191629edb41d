/*
 * Opens the location with id 1 straight from an intent, without the splash or the chooser, then
 * checks how the screen uses the app's colours and that each of its three buttons starts the web
 * screen with that location's link, title and id. The expected colours are read from resources, so
 * the test keeps working if they change.
 */
package com.ali.webview.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ali.webview.AppTest;
import com.ali.webview.R;
import com.ali.webview.Start;
import com.ali.webview.helper.Utils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MainActivityTest extends AppTest {

    @Test
    public void aLocationShowsItsColoursLogoAndLinks() {
        // Id 1 is the chooser's second row, whose image is the harbour one, so the harbour logo
        // and links are expected below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(MainActivity.EXTRA_ID, 1);
        Activity screen = Start.open(intent);
        int primary = screen.getColor(R.color.colorPrimary);
        int accent = screen.getColor(R.color.colorAccent);

        assertEquals(primary, ((ColorDrawable) screen.findViewById(R.id.layoutMain).getBackground()).getColor());
        // The status bar is expected two steps darker than primary: with 0.8 per step, a red part
        // of 200 becomes 160 and then 128.
        assertEquals(Utils.getDarkerColor(Utils.getDarkerColor(primary)), screen.getWindow().getStatusBarColor());
        ImageView logo = (ImageView) screen.findViewById(R.id.img_logo);
        assertEquals(R.drawable.logo_harbour, shadowOf(logo.getDrawable()).getCreatedFromResId());
        RelativeLayout.LayoutParams background =
                (RelativeLayout.LayoutParams) screen.findViewById(R.id.background).getLayoutParams();
        // Checks a layout rule: the background view must sit below poweredLayout.
        assertEquals(R.id.poweredLayout, background.getRule(RelativeLayout.BELOW));

        int[] buttons = {R.id.button1, R.id.button2, R.id.button3};
        String[] links = {"https://harbour.example.com/order", "https://harbour.example.com/find",
                "https://harbour.example.com/info"};
        String[] titles = {"Order", "Find", "Info"};
        // Each click is checked before the next, because getNextStartedActivity removes the intent
        // it returns; a button that started nothing would otherwise be blamed on a later one.
        for (int i = 0; i < buttons.length; i++) {
            ImageView button = (ImageView) screen.findViewById(buttons[i]);
            // SRC_ATOP paints the accent colour only over the image's opaque pixels, so the icon's
            // shape is kept.
            assertEquals(new PorterDuffColorFilter(accent, PorterDuff.Mode.SRC_ATOP), button.getColorFilter());
            button.performClick();
            Intent web = shadowOf(screen).getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(links[i], web.getStringExtra(MainActivity.EXTRA_URL));
            assertEquals(titles[i], web.getStringExtra(MainActivity.EXTRA_ACTIVITY_NAME));
            assertEquals(1, web.getIntExtra(MainActivity.EXTRA_ID, -1));
        }
    }
}
