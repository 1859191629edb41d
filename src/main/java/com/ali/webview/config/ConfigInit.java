/*
 * Delegates application configuration setup to the default resource-array initializer.
 */
package com.ali.webview.config;

import android.app.Application;

public class ConfigInit {
    public static void init(Application app) {
        // default implementation
        ConfigInitDefault.init(app);

    }
}
