/*
 * Builds one configuration item per entry of the bundled link arrays and adds each one to the
 * Config instance, in array order. Entries at the same index across the link, location image and
 * logo arrays form one item. Only those values vary; the background drawable and colors are the
 * same resources for every item.
 */
package com.ali.webview.config;

import android.app.Application;
import android.content.res.Resources;
import android.util.Log;

import com.ali.webview.R;

/**
 * Fills the Configuration provider from the bundled resource arrays.
 */
public class ConfigInitDefault {
    public static void init(Application app) {

        Config dataProvider = Config.getInstance();
        Resources res = app.getResources();

        String[] linksOrder = res.getStringArray(R.array.order_links);
        String[] linksInfo = res.getStringArray(R.array.info_links);
        String[] linksFindLocation = res.getStringArray(R.array.find_links);

        res.getIntArray(R.array.location_images);
        String[] imgLocations = res.getStringArray(R.array.location_images);
        String[] imgLogos = res.getStringArray(R.array.location_logos);

        // The order-link array sets the count, so every other array needs at least as many
        // entries, or indexing throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < linksOrder.length; i++) {
            Log.d("Config", "" + imgLocations[i]);
            String imgLocation = imgLocations[i];
            String imgLogo = imgLogos[i];
            // resource name: file name without directory and extension
            int begin = imgLocation.lastIndexOf("/") + 1;
            // For "img/shop_1.png", begin is 4 and the end is the last dot at 10, giving "shop_1".
            // A path with no dot, or with its last dot before the last slash, makes substring
            // throw.
            String rawImgLocation = imgLocation.substring(begin, imgLocation.lastIndexOf("."));
            begin = imgLogo.lastIndexOf("/") + 1;
            String rawImgLogo = imgLogo.substring(begin, imgLogo.lastIndexOf("."));
            ConfigItem item = new ConfigItem.Builder()
                    .setBackgroundImageResource(R.drawable.bg_main)
                    .setColorPrimary(R.color.colorPrimary)
                    .setColorAccent(R.color.colorAccent)
                    .setColorTextAccent(R.color.colorTextAccent)
                    .setFindLink(linksFindLocation[i])
                    .setOrderLink(linksOrder[i])
                    .setInfoLink(linksInfo[i])
                    .setLocationImage(rawImgLocation)
                    .setLocationLogo(rawImgLogo)
                    .build();
            dataProvider.add(item);
        }
    }
}
