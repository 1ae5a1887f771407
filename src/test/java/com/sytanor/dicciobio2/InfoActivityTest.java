/*
 * Robolectric tests of InfoActivity built from an intent whose extras describe one entry. entry
 * builds that intent with a chosen etapa, start runs the activity's full startup, and the helpers
 * read back text, the image resource and colours. The tests cover how the extras are shown, the
 * fallbacks for an empty stage or no extras, the share chooser, the toolbar and where the banner
 * is placed. DisplaySettings is zeroed before each test because its fields are static and shared
 * with DisplaySettingsTest.
 */
package com.sytanor.dicciobio2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfoActivityTest {

    /**
     * Only etapa varies; nombre stays Anemia, which DisplaySettingsTest checks to confirm that a
     * restart keeps the entry. definicion carries bold tags so tests can see that markup is
     * rendered rather than shown.
     */
    static Intent entry(String etapa) {
        return new Intent(Intent.ACTION_MAIN)
                .putExtra("nivel", 1)
                .putExtra("nombre", "Anemia")
                .putExtra("etapa", etapa)
                .putExtra("definicion", "<b>Falta</b> de glóbulos")
                .putExtra("tecnico", "Médula")
                .putExtra("sentido", "Aportar")
                .putExtra("conflicto", "Desvalorización")
                .putExtra("resentir", "r")
                .putExtra("solucion", "s")
                .putExtra("ver", "Sangre");
    }

    static InfoActivity start(Intent intent) {
        // setup drives create, start, postCreate, resume and visible, so the views, menu and
        // banner exist when it returns.
        return Robolectric.buildActivity(InfoActivity.class, intent).setup().get();
    }

    static String text(InfoActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static int imageOf(InfoActivity activity) {
        ImageView image = activity.findViewById(R.id.imagen);
        // Robolectric records which resource id a drawable was loaded from, so the result can be
        // compared with R.drawable constants.
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    @Before
    public void resetSettings() {
        DisplaySettings.theme = 0;
        DisplaySettings.textSize = 0;
        DisplaySettings.titleSize = 0;
    }

    @Test
    public void showsTheEntryOfTheExtras() {
        // With etapa 13 the screen shows icon13 and two stage lines, one for 1 and one for 3.
        InfoActivity activity = start(entry("13"));

        TextView nombre = activity.findViewById(R.id.nombre);
        assertEquals("Anemia", nombre.getText().toString());
        assertSame(activity.typeface, nombre.getTypeface());
        assertEquals(0xffeeeeee, nombre.getCurrentTextColor());
        assertEquals(R.drawable.icon13, imageOf(activity));
        assertEquals("1ª Etapa: Supervivencia\n3ª Etapa: Movimiento/Valoración", text(activity, R.id.etapa));
        // The bold tags are gone from the shown text, so definicion is parsed as HTML before
        // display.
        assertEquals("Falta de glóbulos", text(activity, R.id.definicion));
        assertEquals("Sangre", text(activity, R.id.ver));

        TextView heading = activity.findViewById(R.id.textView0);
        assertEquals("ETAPA EMBRIONARIA:", heading.getText().toString());
        // The heading is a Spanned with an underline covering at least its first character.
        assertEquals(1, ((Spanned) heading.getText()).getSpans(0, 1, UnderlineSpan.class).length);
        // With both sizes at 0 the defaults apply: 25 for this heading and 20 for stage text.
        assertEquals(25f, heading.getTextSize(), 0.01);
        assertEquals(20f, ((TextView) activity.findViewById(R.id.etapa)).getTextSize(), 0.01);

        LinearLayout root = activity.findViewById(R.id.InfoLinearLayoutId);
        // Theme 0 gives the dark background 0xff202020 and light name text 0xffeeeeee, while the
        // header band is the translucent green 0x30AAFFAA.
        assertEquals(0xff202020, ((ColorDrawable) root.getBackground()).getColor());
        LinearLayout header = activity.findViewById(R.id.cabeceraId);
        assertEquals(0x30AAFFAA, ((ColorDrawable) header.getBackground()).getColor());
    }

    @Test
    public void anEmptyStageShowsTheHelpImage() {
        // An empty etapa selects no stage, so the screen falls back to the help image and three
        // question marks.
        InfoActivity activity = start(entry(""));

        assertEquals(R.drawable.help, imageOf(activity));
        assertEquals("???", text(activity, R.id.etapa));
    }

    @Test
    public void withoutExtrasTheViewsKeepTheirLayoutText() {
        // With no extras the views show empty text, yet the share listener and banner are still
        // set up, so missing data does not stop startup.
        InfoActivity activity = start(new Intent(Intent.ACTION_MAIN));

        assertEquals("", text(activity, R.id.nombre));
        assertEquals("", text(activity, R.id.textView0));
        assertTrue(activity.findViewById(R.id.But2Id).hasOnClickListeners());
        assertNotNull(activity.adBanner);
    }

    @Test
    public void shareSendsTheShownEntryThroughAChooser() {
        InfoActivity activity = start(entry("2"));

        activity.findViewById(R.id.But2Id).performClick();

        // The share button starts a chooser titled Compartir that wraps a plain-text ACTION_SEND.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Compartir", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Información sobre Anemia", send.getStringExtra(Intent.EXTRA_SUBJECT));
        String body = send.getStringExtra(Intent.EXTRA_TEXT);
        // Each body section is labelled and built from the same extras: etapa 2 becomes
        // Protección, and definicion arrives already stripped of its markup.
        assertTrue(body, body.contains("ETAPA BIOLÓGICA: 2ª Etapa: Protección"));
        assertTrue(body, body.contains("DEFINICIÓN: Falta de glóbulos"));
        assertTrue(body, body.contains("VER TAMBIÉN: Sangre"));
    }

    @Test
    public void theToolbarIsTheActionBarWithTheUpArrow() {
        InfoActivity activity = start(entry("1"));

        ActionBar actionBar = activity.getSupportActionBar();
        // The home-as-up flag must be set on the support action bar, which only holds when the
        // toolbar was installed as that bar.
        assertTrue((actionBar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertNotNull(toolbar.getNavigationIcon());
    }

    @Test
    public void theBannerGoesIntoTheRootLayout() {
        InfoActivity activity = start(entry("1"));

        LinearLayout root = activity.findViewById(R.id.InfoLinearLayoutId);
        // The banner must be child 0 of the root layout and the very object held in adBanner, not
        // a second instance.
        assertTrue(root.getChildAt(0) instanceof AdView);
        assertSame(activity.adBanner, root.getChildAt(0));
    }
}
