/*
 * Holds one configuration entry: three link strings, drawable and color resource IDs, and bare
 * location image and logo names. Instances are filled through the nested Builder, which writes the
 * private fields directly and hands back the same object it mutated.
 */
package com.ali.webview.config;

import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;

import com.ali.webview.R;

public class ConfigItem {

    private String orderLink;
    private String infoLink;
    private String findLink;
    // Resource IDs could change in ways that render saved resource IDs invalid.
    // So, don't save them outside of transient storage, or if you do, guard against the case where the resource ID is no longer valid.
    private @DrawableRes int backgroundImageId;
    /**
     * Stays 0 unless setButtonImageResource is called; the default initializer never sets it.
     */
    private @DrawableRes int buttonImageId;
    /**
     * These color IDs are defaults, kept when the matching builder setters are not called.
     */
    private @ColorRes int colorPrimary = R.color.white;
    private @ColorRes int colorAccent = R.color.dark_gray;
    private @ColorRes int colorTextAccent = R.color.white;
    /**
     * Bare file names without directory or extension, as trimmed by the default initializer.
     */
    private String locationImage;
    private String locationLogo;
    /**
     * @return The resource ID.
     */
    public int getBackgroundImageId() {
        return backgroundImageId;
    }


    /**
     * The color getters return resource IDs, not resolved color values, which still have to be
     * looked up through resources.
     */
    public int getColorPrimary() {
        return colorPrimary;
    }

    public int getColorAccent() {
        return colorAccent;
    }

    public int getColorTextAccent() {
        return colorTextAccent;
    }

    public String getOrderLink() {
        return orderLink;
    }

    public String getInfoLink() {
        return infoLink;
    }

    public String getFindLink() {
        return findLink;
    }

    public int getButtonImageId() {
        return buttonImageId;
    }

    public String getLocationImage() {
        return locationImage;
    }
    public String getLocationLogo() {
        return locationLogo;
    }

    /**
     * Fixed for every item; no builder setter changes it.
     */
    public int getErrorTextColor() {
        return R.color.error_text_color;
    }

    public static class Builder {

        /**
         * The one item every setter writes into. Build returns this same reference, so later
         * setter calls still change an item already built, and repeated build calls return the
         * same object.
         */
        private ConfigItem item;

        public Builder() {
            item = new ConfigItem();
        }

        /**
         * Each setter returns this Builder so calls can be chained, as the default initializer
         * does.
         */
        public Builder setOrderLink(String link) {
            item.orderLink = link;
            return this;
        }

        public Builder setInfoLink(String link) {
            item.infoLink = link;
            return this;
        }

        public Builder setFindLink(String link) {
            item.findLink = link;
            return this;
        }

        public Builder setBackgroundImageResource(@DrawableRes int resId) {
            item.backgroundImageId = resId;
            return this;
        }
        public Builder setButtonImageResource(@DrawableRes int resId) {
            item.buttonImageId = resId;
            return this;
        }

        public Builder setColorPrimary(@ColorRes int color) {
            item.colorPrimary = color;
            return this;
        }

        public Builder setColorAccent(@ColorRes int color) {
            item.colorAccent = color;
            return this;
        }

        public Builder setColorTextAccent(@ColorRes int colorTextAccent) {
            item.colorTextAccent = colorTextAccent;
            return this;
        }

        public Builder setLocationImage(String rawImage) {
            item.locationImage = rawImage;
            return this;
        }

        public Builder setLocationLogo(String locationLogo) {
            item.locationLogo = locationLogo;
            return this;
        }

        public ConfigItem build() {
            return item;
        }
    }
}
