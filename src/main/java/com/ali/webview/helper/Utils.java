package com.ali.webview.helper;

import android.graphics.Color;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class Utils {

    /**
     * The colour of the status bar's icons.
     */
    public enum ColorTint {
        LIGHT, DARK
    }

    private static final float DARKER_FACTOR = 0.8f;

    /**
     * Scales the red, green and blue parts alike, which keeps the hue and the alpha.
     */
    @ColorInt
    public static int getDarkerColor(@ColorInt int color) {
        return Color.argb(Color.alpha(color),
                (int) (Color.red(color) * DARKER_FACTOR),
                (int) (Color.green(color) * DARKER_FACTOR),
                (int) (Color.blue(color) * DARKER_FACTOR));
    }

    /**
     * Dark icons on a light colour, light icons on a dark one, by the colour's perceived brightness.
     */
    public static ColorTint getStatusbarTinting(@ColorInt int color) {
        double brightness = 0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color);
        return brightness > 127.5 ? ColorTint.DARK : ColorTint.LIGHT;
    }

    public static void updateStatusbarColor(Window window, @ColorInt int color, ColorTint tint) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = window.getDecorView();
            int flags = decorView.getSystemUiVisibility();
            if (tint == ColorTint.DARK) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(flags);
        }
    }
}
