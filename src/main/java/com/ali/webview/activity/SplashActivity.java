/*
 * Shows the app's first splash screen and, after a delay, replaces itself with either the location
 * chooser or the main screen. Like the second splash, it defers the jump to onResume when the
 * callback fires while paused.
 */
package com.ali.webview.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.ali.webview.R;
import com.ali.webview.config.Config;
import com.ali.webview.helper.Sync;

public class SplashActivity extends AppCompatActivity {

	private boolean isPaused = false;
	private boolean isNeedMainStart = false;

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			View decorView = getWindow().getDecorView();
			// Lay out the content behind the status bar.
			int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
			decorView.setSystemUiVisibility(uiOptions);
		}

		setContentView(R.layout.activity_splash);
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
            // More than one configured location opens the chooser; otherwise MainActivity opens
            // directly with index 0, so a count of 1 skips the chooser.
            if(Config.getInstance().getCount()> 1) {
                finish();
                ChooseLocation.show(SplashActivity.this, 0);
            } else {
                finish();
                MainActivity.show(SplashActivity.this, 0);
            }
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
        // Runs the jump that the delayed callback skipped while paused.
        if(isNeedMainStart) {
            toNextScreen();
        }
    }

}
