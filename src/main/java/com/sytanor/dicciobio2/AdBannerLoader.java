/*
 * Builds an AdView for an activity and inserts it into a given LinearLayout at a chosen child
 * index. Callers decide both whether a screen gets a banner and where it sits, and they must
 * handle the null return.
 */
package com.sytanor.dicciobio2;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

/**
 * Creates the ad banner of a screen and puts it into the screen's layout.
 */
public class AdBannerLoader {

    /**
     * Adds a new banner to layout at child index position and returns it, or returns null
     * without a banner when noBanner is true.
     */
    public static AdView create(Activity activity, boolean noBanner, LinearLayout layout, int position) {
        if (noBanner) {
            return null;
        }
        AdView banner = new AdView(activity);
        // Index 0 puts the banner before every existing child, which is where the InfoActivity
        // test expects to find it.
        layout.addView(banner, position);
        return banner;
    }
}
