/*
 * Robolectric tests that drive InfoActivity's options menu. They check that each choice finishes
 * the screen and restarts it with the same entry, and that the new screen shows the chosen sizes
 * or theme colours. The static DisplaySettings fields outlive a single activity, so they are
 * zeroed before each test. The last test zeroes them again midway, so any settings it sees can
 * only come from preferences.
 */
package com.sytanor.dicciobio2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DisplaySettingsTest {

    @Before
    public void resetSettings() {
        DisplaySettings.theme = 0;
        DisplaySettings.textSize = 0;
        DisplaySettings.titleSize = 0;
    }

    /** Chooses the menu item as a user would and starts the screen that the restart launches. */
    static InfoActivity choose(int item) {
        InfoActivity activity = InfoActivityTest.start(InfoActivityTest.entry("1"));
        shadowOf(activity).clickMenuItem(item);
        // The menu action must finish the current screen; the restart intent is read from the
        // shadow, which records it instead of launching it.
        assertTrue(activity.isFinishing());
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals("Anemia", restart.getStringExtra("nombre"));
        // Starting the captured intent builds the screen a user would see after the restart, with
        // settings already applied.
        return InfoActivityTest.start(restart);
    }

    static float size(InfoActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getTextSize();
    }

    static int background(InfoActivity activity) {
        return ((ColorDrawable) activity.findViewById(R.id.InfoLinearLayoutId).getBackground()).getColor();
    }

    @Test
    public void theSizeMenuRestartsWithTheChosenSizes() {
        // letra1 gives 15 for body text and 20 for titles; letra3 gives 25 and 30, so the title
        // stays 5 above the body in both.
        InfoActivity small = choose(R.id.action_letra1);
        assertEquals(15f, size(small, R.id.definicion), 0.01);
        assertEquals(20f, size(small, R.id.textView1), 0.01);

        InfoActivity large = choose(R.id.action_letra3);
        assertEquals(25f, size(large, R.id.definicion), 0.01);
        assertEquals(30f, size(large, R.id.textView1), 0.01);
    }

    @Test
    public void theThemeMenuTogglesBetweenDarkAndCream() {
        // Theme starts at 0, so the first toggle gives the cream background 0xfffbf8ef with dark
        // text 0xff202020, and a second toggle brings back the dark background.
        InfoActivity cream = choose(R.id.action_tema);
        assertEquals(0xfffbf8ef, background(cream));
        assertEquals(0xff202020, ((TextView) cream.findViewById(R.id.nombre)).getCurrentTextColor());

        InfoActivity dark = choose(R.id.action_tema);
        assertEquals(0xff202020, background(dark));
    }

    @Test
    public void savedSettingsAreReadBackOnANewStart() {
        choose(R.id.action_tema);
        choose(R.id.action_letra3);
        // Once the fields are cleared, only the saved preferences remain, so cream and size 25 can
        // show only if InfoActivity loads them on start.
        resetSettings();

        InfoActivity activity = InfoActivityTest.start(InfoActivityTest.entry("1"));

        assertEquals(0xfffbf8ef, background(activity));
        assertEquals(25f, size(activity, R.id.definicion), 0.01);
    }
}
