/*
 * Shows a full-screen splash with the background image of one location, then after a delay closes
 * itself and opens the location chooser. The delayed callback and the pause and resume hooks share
 * two flags so the jump is never made while paused. A callback that fires during a pause sets
 * isNeedMainStart, and the next onResume performs the jump.
 */
package com.ali.webview.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.ali.webview.R;
import com.ali.webview.config.Config;
import com.ali.webview.config.ConfigItem;
import com.ali.webview.helper.Sync;

public class SecondSplashActivity extends AppCompatActivity {

    private boolean isPaused = false;
    /**
     * Set when the delayed callback found the activity paused; onResume then makes the deferred
     * jump.
     */
    private boolean isNeedMainStart = false;
    private int id = 0;

    public static void show(Activity context, int id) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, SecondSplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(MainActivity.EXTRA_ID, id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            View decorView = getWindow().getDecorView();
            // Lay out the content behind the status bar.
            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(uiOptions);
        }

        setContentView(R.layout.activity_second_splash);
        if(getIntent() != null) {
            id = getIntent().getIntExtra(MainActivity.EXTRA_ID, 0);
        }

        ConfigItem config = Config.getInstance().getItem(id);

        ImageView image = findViewById(R.id.background);
        // The config gives a drawable resource id directly, unlike the name lookups used
        // elsewhere.
        image.setImageResource(config.getBackgroundImageId());

        new Sync(new Runnable() {
            @Override
            public void run() {
                if(!isPaused) {
                    toNextScreen();
                } else {
                    isNeedMainStart = true;
                }
            }
        }).next(1000L);
    }

    private void toNextScreen() {
        // finish comes first so this splash leaves the back stack; the activity is still a valid
        // context for the start that follows.
        finish();

        ChooseLocation.show(SecondSplashActivity.this, id);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPaused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPaused = false;
        if(isNeedMainStart) {
            toNextScreen();
        }
    }

}
