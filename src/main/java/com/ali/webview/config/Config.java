/*
 * Keeps one shared list of location items, created on the first getInstance call, filled by add
 * and read back by index in the order they were added.
 */
package com.ali.webview.config;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the app's locations, in the order they are added.
 */
public class Config {

    private static Config instance;

    private final List<ConfigItem> items = new ArrayList<ConfigItem>();

    public static Config getInstance() {
        if (instance == null) {
            instance = new Config();
        }
        return instance;
    }

    public void add(ConfigItem item) {
        items.add(item);
    }

    public int getCount() {
        return items.size();
    }

    /**
     * Throws IndexOutOfBoundsException for any index outside 0 to getCount minus one.
     */
    public ConfigItem getItem(int index) {
        return items.get(index);
    }
}
