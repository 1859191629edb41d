package com.ali.webview;

import android.app.Application;

import com.ali.webview.config.ConfigInit;

/**
 * Fills the config once, as the app starts.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ConfigInit.init(this);
    }
}
