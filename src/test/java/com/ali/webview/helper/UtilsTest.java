/*
 * Checks the colour helpers: darkening keeps alpha and hue and lowers brightness on each call, the
 * icon tint follows perceived brightness, and the status bar takes the given colour and sets or
 * clears the light-status-bar flag.
 */
package com.ali.webview.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

import com.ali.webview.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class UtilsTest extends AppTest {

    @Test
    public void aDarkerColourKeepsHueAndAlphaAndDarkensOnEachCall() {
        // With factor 0.8, 200, 100, 50 becomes 160, 80, 40 and then 128, 64, 32; the parts keep
        // their ratios, so the hue holds.
        int color = Color.argb(0x80, 200, 100, 50);
        int darker = Utils.getDarkerColor(color);
        int darkest = Utils.getDarkerColor(darker);

        assertEquals(0x80, Color.alpha(darker));
        // A one-degree tolerance absorbs the rounding of each part to an integer.
        assertEquals(hue(color), hue(darker), 1f);
        assertEquals(hue(color), hue(darkest), 1f);
        assertTrue(value(darker) < value(color));
        assertTrue(value(darkest) < value(darker));
    }

    @Test
    public void lightColoursGetDarkIconsAndDarkColoursLightOnes() {
        // Yellow weighs 0.299·255 + 0.587·255 ≈ 225, above 127.5, so it gets dark icons; blue
        // weighs only 0.114·255 ≈ 29, so light.
        assertEquals(Utils.ColorTint.DARK, Utils.getStatusbarTinting(Color.WHITE));
        assertEquals(Utils.ColorTint.DARK, Utils.getStatusbarTinting(Color.YELLOW));
        assertEquals(Utils.ColorTint.LIGHT, Utils.getStatusbarTinting(Color.BLACK));
        assertEquals(Utils.ColorTint.LIGHT, Utils.getStatusbarTinting(Color.BLUE));
    }

    @Test
    public void theStatusBarTakesTheColourAndTheIconTint() {
        // A real activity window is used because the flag lives on its decor view; the tint checks
        // need updateStatusbarColor's M-or-later branch to run.
        Window window = Robolectric.setupActivity(Activity.class).getWindow();

        Utils.updateStatusbarColor(window, Color.YELLOW, Utils.ColorTint.DARK);
        assertEquals(Color.YELLOW, window.getStatusBarColor());
        assertTrue(lightStatusBar(window));

        // LIGHT must clear the flag that the DARK call before it set.
        Utils.updateStatusbarColor(window, Color.BLUE, Utils.ColorTint.LIGHT);
        assertEquals(Color.BLUE, window.getStatusBarColor());
        assertFalse(lightStatusBar(window));
    }

    private static boolean lightStatusBar(Window window) {
        return (window.getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0;
    }

    private static float hue(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        return hsv[0];
    }

    /**
     * HSV value: the largest of the three parts, from 0 to 255.
     */
    private static float value(int color) {
        return Math.max(Color.red(color), Math.max(Color.green(color), Color.blue(color)));
    }
}
