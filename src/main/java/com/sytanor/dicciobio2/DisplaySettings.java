/*
 * Keeps the theme and two text sizes in static fields that every screen reads, and copies them to
 * and from one private preferences file. load replaces all three fields from storage, and save
 * writes all three back. toggleTheme changes only memory, so save must follow it for the switch to
 * outlast the process.
 */
package com.sytanor.dicciobio2;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Text sizes and theme shared by the screens, kept in SharedPreferences so that they persist
 * after the app closes. A size of 0 means none has been chosen yet; theme 0 is the dark scheme.
 */
public class DisplaySettings {

    private static final String PREFERENCES = "DisplaySettings";

    public static int theme = 0;
    public static int textSize = 0;
    public static int titleSize = 0;

    public static void load(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        // Missing keys default to 0, so a first start gets the dark theme and no chosen sizes.
        theme = preferences.getInt("theme", 0);
        textSize = preferences.getInt("textSize", 0);
        titleSize = preferences.getInt("titleSize", 0);
    }

    public static void save(Context context) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
                .putInt("theme", theme)
                .putInt("textSize", textSize)
                .putInt("titleSize", titleSize)
                .apply();
    }

    public static void toggleTheme() {
        // Any value other than 0 becomes 0, so after a theme of 1 the next toggle always returns
        // to dark.
        theme = theme == 0 ? 1 : 0;
    }
}
