package com.ali.webview;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.ali.webview.activity.ChooseLocation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts the app in its host, Robolectric: opens the launcher activity that the manifest names,
 * through the manifest's Application, lets the splash pass, follows the screen that the app starts
 * and prints which screen the user now sees. Run it with {@code mvn -q test -Dtest=Start}.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        Activity screen = launch();
        String shows = screen instanceof ChooseLocation
                ? ((ListView) screen.findViewById(R.id.list_view)).getAdapter().getCount() + " locations to choose from"
                : "the location's Order, Find and Info buttons";
        System.out.println("The user now sees " + screen.getClass().getSimpleName() + ": " + shows);
    }

    /**
     * Opens the launcher activity, runs the main looper for the splash's second and returns the
     * screen that the splash started.
     */
    public static Activity launch() {
        Activity splash = open(launcherIntent());
        runMainLooper(1000L);
        return follow(splash);
    }

    public static Intent launcherIntent() {
        Context context = RuntimeEnvironment.getApplication();
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    public static void runMainLooper(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Creates, starts and resumes the activity that the intent names, with that intent.
     */
    public static Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Opens the screen that the given one started last, or fails when it started none.
     */
    public static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new IllegalStateException(from.getClass().getSimpleName() + " started no screen");
        }
        return open(next);
    }
}
