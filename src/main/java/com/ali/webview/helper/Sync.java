package com.ali.webview.helper;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a task once on the main thread after a delay.
 */
public class Sync {

    private final Runnable task;

    public Sync(Runnable task) {
        this.task = task;
    }

    public void next(long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(task, delayMillis);
    }
}
