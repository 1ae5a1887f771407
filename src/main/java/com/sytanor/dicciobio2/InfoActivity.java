/*
 * Shows one dictionary entry whose fields arrive as intent extras, styled by the static theme,
 * textSize and titleSize of DisplaySettings, which onCreate loads before inflating the layout. The
 * numeric stage extra picks a stage icon and colored stage labels, while nivel tints the header
 * row. The share button builds a plain-text summary from the views' current text, not from the
 * extras. Menu items change the size presets or the theme, save the settings and restart the
 * activity so onCreate redraws everything. The ad banner created at the end of onCreate follows
 * the pause, resume and destroy callbacks.
 */
package com.sytanor.dicciobio2;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

public class InfoActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate from the bundled font asset and applied to the entry views and the
     * share button; the null check there guards the entry views only.
     */
    Typeface typeface = null;

    /**
     * Set at the end of onCreate by AdBannerLoader; every lifecycle method checks it for null
     * before use.
     */
    AdView adBanner;

    /*********** Share Activity *********/
    private View.OnClickListener shareListener = new View.OnClickListener() {

        /**
         * Share Entry
         */
        public void onClick(View v) {
            // Reads the views as onCreate filled them, so the shared stage is the rendered label
            // such as "1ª Etapa: Supervivencia", or "???" for stage 0. String concatenation keeps
            // only the text of these values, so the colors and underlines on screen do not reach
            // the shared message.
            TextView nombre = findViewById(R.id.nombre);
            TextView sentido = findViewById(R.id.sentido);
            TextView definition = findViewById(R.id.definicion);
            TextView tecnico = findViewById(R.id.tecnico);
            TextView etapa = findViewById(R.id.etapa);
            TextView conflicto = findViewById(R.id.conflicto);
            TextView ver = findViewById(R.id.ver);

            // Any exception while building or launching the share intent is caught and ignored, so
            // a failed share simply does nothing.
            try {
                final Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "Información sobre " + nombre.getText());
                intent.putExtra(Intent.EXTRA_TEXT,
                        "Información sobre: " + nombre.getText() + "\n\n" +
                                "ETAPA BIOLÓGICA: " + etapa.getText() + "\n\n" +
                                "DEFINICIÓN: " + definition.getText() + "\n\n" +
                                "TÉCNICO: " + tecnico.getText() + "\n\n" +
                                "SENTIDO BIOLÓGICO: " + sentido.getText() + "\n\n" +
                                "CONFLICTO: " + conflicto.getText() + "\n\n" +
                                "VER TAMBIÉN: " + ver.getText() + "\n" +
                                "---------\n" +
                                "\nMas información sobre Diccionario BioEmocional de las Enfermedades en:\n" +
                                "https://play.google.com/store/apps/details?id=com.example.dicciobio2\n");

                // Wrapping the intent in a chooser asks the user to pick the target app each time,
                // titled with the button_share string.
                startActivity(
                        Intent.createChooser(intent, getResources().getString(R.string.button_share)));
            } catch (Exception e) {
            }
        }
    };

    /**
     * Covers the single-argument Html.fromHtml calls used below.
     */
    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any DisplaySettings field is read below, so that theme and sizes reflect
        // what was last saved.
        DisplaySettings.load(this);
        setContentView(R.layout.activity_info);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Safe to call right after setSupportActionBar, which installs the toolbar as the action
        // bar; the up arrow arrives as a menu item and is handled by the superclass.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //Tema
        LinearLayout linearLayout = findViewById(R.id.InfoLinearLayoutId);
        if (linearLayout != null) {
            // Theme 0 gives a dark gray background; any other value gives a light cream one, which
            // the text colors further down mirror.
            linearLayout.setBackgroundColor(DisplaySettings.theme == 0 ? 0xff202020 : 0xfffbf8ef);
        }
        typeface = Typeface.createFromAsset(this.getAssets(), "expressway_rg.ttf");
        // Holds the entry read from the extras; a missing string extra comes back null and a
        // missing nivel comes back 0.
        MainActivity.WordData datos = new MainActivity.WordData();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            datos.nivel = extras.getInt("nivel");
            datos.nombre = extras.getString("nombre");
            datos.etapa = extras.getString("etapa");
            datos.definicion = extras.getString("definicion");
            datos.tecnico = extras.getString("tecnico");
            datos.sentido = extras.getString("sentido");
            datos.conflicto = extras.getString("conflicto");
            datos.resentir = extras.getString("resentir");
            datos.solucion = extras.getString("solucion");

            datos.ver = extras.getString("ver");
            Log.i("Tamaño:", String.valueOf(DisplaySettings.textSize));

            if (DisplaySettings.textSize == 0) {
                datos.textSize = 20;
            }
            if (DisplaySettings.titleSize == 0) {
                datos.titleSize = 25;
            }

            ImageView imageView = findViewById(R.id.imagen);
            TextView nombre = findViewById(R.id.nombre);
            TextView etapa = findViewById(R.id.etapa);
            TextView definition = findViewById(R.id.definicion);
            TextView tecnico = findViewById(R.id.tecnico);
            TextView sentido = findViewById(R.id.sentido);
            TextView conflicto = findViewById(R.id.conflicto);
            TextView ver = findViewById(R.id.ver);
            TextView etapatext = findViewById(R.id.textView0);
            TextView definitext = findViewById(R.id.textView1);
            TextView tecnicotext = findViewById(R.id.textView7);
            TextView sentidotext = findViewById(R.id.textView2);
            TextView conflictotext = findViewById(R.id.textView3);
            TextView vertext = findViewById(R.id.textView6);

            // The font is applied to both the value views and their heading labels; nombre gets
            // the font but keeps its layout text size.
            if (typeface != null) {
                nombre.setTypeface(typeface);
                etapa.setTypeface(typeface);
                definition.setTypeface(typeface);
                tecnico.setTypeface(typeface);
                sentido.setTypeface(typeface);
                conflicto.setTypeface(typeface);
                ver.setTypeface(typeface);
                etapatext.setTypeface(typeface);
                definitext.setTypeface(typeface);
                tecnicotext.setTypeface(typeface);
                sentidotext.setTypeface(typeface);
                conflictotext.setTypeface(typeface);
                vertext.setTypeface(typeface);
            }
            int numeroEtapa = 0;

            // A size of 0 in the settings falls back to the medium preset, 20 for text and 25 for
            // titles, the same pair as action_letra2. The fallback is written into the shared
            // settings but not saved here.
            if (DisplaySettings.textSize == 0) {
                DisplaySettings.textSize = 20;
            }
            if (DisplaySettings.titleSize == 0) {
                DisplaySettings.titleSize = 25;
            }
            // Headings use titleSize and values use textSize, so with the medium preset the
            // headings are 25 and the values 20.
            etapatext.setTextSize(DisplaySettings.titleSize);
            definitext.setTextSize(DisplaySettings.titleSize);
            tecnicotext.setTextSize(DisplaySettings.titleSize);
            sentidotext.setTextSize(DisplaySettings.titleSize);
            conflictotext.setTextSize(DisplaySettings.titleSize);
            vertext.setTextSize(DisplaySettings.titleSize);
            etapa.setTextSize(DisplaySettings.textSize);
            definition.setTextSize(DisplaySettings.textSize);
            tecnico.setTextSize(DisplaySettings.textSize);
            sentido.setTextSize(DisplaySettings.textSize);
            conflicto.setTextSize(DisplaySettings.textSize);
            ver.setTextSize(DisplaySettings.textSize);
            //Textos subrayados
            etapatext.setText(Html.fromHtml("<u>ETAPA EMBRIONARIA:</u>"));
            definitext.setText(Html.fromHtml("<u>DEFINICIÓN:</u>"));
            tecnicotext.setText(Html.fromHtml("<u>TÉCNICO:</u>"));
            sentidotext.setText(Html.fromHtml("<u>SENTIDO BIOLÓGICO:</u>"));
            conflictotext.setText(Html.fromHtml("<u>CONFLICTO:</u>"));
            vertext.setText(Html.fromHtml("<u>VER TAMBIEN:</u>"));
            // TextUtils.isEmpty is true for both null and "", so either keeps numeroEtapa at 0.
            if (!TextUtils.isEmpty(datos.etapa)) {
                // TextUtils.isEmpty treats null and "" alike, so either leaves the stage at 0. A
                // value that is not a plain integer, such as "1a", makes parseInt throw a
                // NumberFormatException.
                numeroEtapa = Integer.parseInt(datos.etapa);
            }
            // The stage number lists the stages as digits in increasing order, so "13" becomes 13
            // and selects icon13 with two colored lines for stages 1 and 3. Each stage keeps its
            // own color in every combination, and lines are separated by <br>. A number with no
            // case here, such as 5 or 21, leaves the image and stage text as the layout set them.
            switch (numeroEtapa) {
                case 0:
                    imageView.setImageResource(R.drawable.help);
                    etapa.setText("???");
                    break;
                case 1:
                    imageView.setImageResource(R.drawable.icon1);
                    etapa.setText(Html.fromHtml("<font color=#ff0000>1ª Etapa: Supervivencia</font>"));
                    break;
                case 2:
                    imageView.setImageResource(R.drawable.icon2);
                    etapa.setText(Html.fromHtml("<font color=#D3C900>2ª Etapa: Protección</font>"));
                    break;
                case 3:
                    imageView.setImageResource(R.drawable.icon3);
                    etapa.setText(Html.fromHtml("<font color=#3EB768>3ª Etapa: Movimiento/Valoración</font>"));
                    break;
                case 4:
                    imageView.setImageResource(R.drawable.icon4);
                    etapa.setText(Html.fromHtml("<font color=#EF83F9>4ª Etapa: Relación</font>"));
                    break;
                case 12:
                    imageView.setImageResource(R.drawable.icon12);
                    etapa.setText(Html.fromHtml("<font color=#ff0000>1ª Etapa: Supervivencia</font><br><font color=#D3C900>2ª Etapa: Protección</font>"));
                    break;
                case 13:
                    imageView.setImageResource(R.drawable.icon13);
                    etapa.setText(Html.fromHtml("<font color=#ff0000>1ª Etapa: Supervivencia</font><br><font color=#3EB768>3ª Etapa: Movimiento/Valoración</font>"));
                    break;
                case 14:
                    imageView.setImageResource(R.drawable.icon14);
                    etapa.setText(Html.fromHtml("<font color=#ff0000>1ª Etapa: Supervivencia</font><br><font color=#EF83F9>4ª Etapa: Relación</font>"));
                    break;
                case 23:
                    imageView.setImageResource(R.drawable.icon23);
                    etapa.setText(Html.fromHtml("<font color=#D3C900>2ª Etapa: Protección</font><br><font color=#3EB768>3ª Etapa: Movimiento/Valoración</font>"));
                    break;
                case 24:
                    imageView.setImageResource(R.drawable.icon24);
                    etapa.setText(Html.fromHtml("<font color=#D3C900>2ª Etapa: Protección</font><br><font color=#EF83F9>4ª Etapa: Relación</font>"));
                    break;
                case 34:
                    imageView.setImageResource(R.drawable.icon34);
                    etapa.setText(Html.fromHtml("<font color=#3EB768>3ª Etapa: Movimiento/Valoración</font><br><font color=#EF83F9>4ª Etapa: Relación</font>"));
                    break;
                case 123:
                    imageView.setImageResource(R.drawable.icon123);
                    etapa.setText(Html.fromHtml("<font color=#ff0000>1ª Etapa: Supervivencia</font><br><font color=#D3C900>2ª Etapa: Protección</font><br><font color=#3EB768>3ª Etapa: Movimiento/Valoración</font>"));
                    break;
                case 124:
                    imageView.setImageResource(R.drawable.icon124);
                    etapa.setText(Html.fromHtml("<font color=#ff0000>1ª Etapa: Supervivencia</font><br><font color=#D3C900>2ª Etapa: Protección</font><br><font color=#EF83F9>4ª Etapa: Relación</font>"));
                    break;
                case 134:
                    imageView.setImageResource(R.drawable.icon134);
                    etapa.setText(Html.fromHtml("<font color=#ff0000>1ª Etapa: Supervivencia</font><br><font color=#3EB768>3ª Etapa: Movimiento/Valoración</font><br><font color=#EF83F9>4ª Etapa: Relación</font>"));
                    break;
                case 234:
                    imageView.setImageResource(R.drawable.icon234);
                    etapa.setText(Html.fromHtml("<font color=#D3C900>2ª Etapa: Protección</font><br><font color=#3EB768>3ª Etapa: Movimiento/Valoración</font><br><font color=#EF83F9>4ª Etapa: Relación</font>"));
                    break;
                case 1234:
                    imageView.setImageResource(R.drawable.icon1234);
                    etapa.setText(Html.fromHtml("<font color=#ff0000>1ª Etapa: Supervivencia</font><br><font color=#D3C900>2ª Etapa: Protección</font><br><font color=#3EB768>3ª Etapa: Movimiento/Valoración</font><br><font color=#EF83F9>4ª Etapa: Relación</font>"));
                    break;
            }

            //SetText
            nombre.setText(datos.nombre);
            //print HTML text
            definition.setText(Html.fromHtml(datos.definicion));
            // Definition, technical, biological sense and conflict texts are parsed as HTML so
            // that markup stored in the entry shows as formatting; nombre and ver are set as plain
            // text.
            tecnico.setText(Html.fromHtml(datos.tecnico));
            sentido.setText(Html.fromHtml(datos.sentido));
            conflicto.setText(Html.fromHtml(datos.conflicto));
            ver.setText(datos.ver);
            //set text colors
            nombre.setTextColor(DisplaySettings.theme == 0 ? 0xffeeeeee : 0xff202020);
            // Theme 0 uses light text on the dark background and any other theme uses dark text on
            // the light one. The stage text is left out so the colors from its HTML stay.
            definition.setTextColor(DisplaySettings.theme == 0 ? 0xffeeeeee : 0xff202020);
            tecnico.setTextColor(DisplaySettings.theme == 0 ? 0xffeeeeee : 0xff202020);
            sentido.setTextColor(DisplaySettings.theme == 0 ? 0xffeeeeee : 0xff202020);
            conflicto.setTextColor(DisplaySettings.theme == 0 ? 0xffeeeeee : 0xff202020);
            ver.setTextColor(DisplaySettings.theme == 0 ? 0xffeeeeee : 0xff202020);
            //Cambiar color fila
            LinearLayout linearLayoutCabecera = findViewById(R.id.cabeceraId);
            // Header tint by nivel: 1 gives a translucent green, 2 a translucent red, and any
            // other value, including 0 when the extra is absent, a translucent gray. The 0x30
            // alpha lets the themed background show through.
            if (datos.nivel == 1) {
                linearLayoutCabecera.setBackgroundColor(0x30AAFFAA);
            } else {
                if (datos.nivel == 2) {
                    linearLayoutCabecera.setBackgroundColor(0x30FFAAAA);
                }
                else {
                    linearLayoutCabecera.setBackgroundColor(0x30AAAAAA);
                }
            }
        }
        /*********** Share Activity *********/
        Button shareButton = findViewById(R.id.But2Id);

        shareButton.setTypeface(typeface);

        // The share button is wired up even when there were no extras, in which case it shares
        // whatever text the layout holds.
        shareButton.setOnClickListener(shareListener);
        /********** Ad banner ***********/
        LinearLayout bannerLayout = findViewById(R.id.InfoLinearLayoutId);
        // The banner is given the same layout whose background was themed above; the remaining
        // arguments are passed through to AdBannerLoader unchanged.
        adBanner = AdBannerLoader.create(this, false, bannerLayout,0);
    }

    /**************** Admob Banner *****************/
    @Override
    public void onPause() {
        // The ad is paused before the activity itself pauses.
        if (adBanner != null) {
            adBanner.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // The activity resumes first and then the ad is resumed, the reverse of the order in
        // onPause.
        super.onResume();

        if (adBanner != null) {
            adBanner.resume();
        }

    }

    @Override
    public void onDestroy() {
        // Destroying the banner before super.onDestroy releases the ad view while the activity is
        // still in place.
        if (adBanner != null) {
            adBanner.destroy();
        }
        super.onDestroy();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.infomenu, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int which = item.getItemId();

        // Three size presets are offered as text/title pairs: 15/20, 20/25 and 25/30. Each one
        // stores the pair, saves the settings and restarts, because the sizes are only applied in
        // onCreate.
        if (which == R.id.action_letra1) {
            DisplaySettings.textSize = 15;
            DisplaySettings.titleSize = 20;
            //save display settings
            DisplaySettings.save(this);
            restartActivity();
            return true;
        }

        if (which == R.id.action_letra2) {
            DisplaySettings.textSize = 20;
            DisplaySettings.titleSize = 25;
            //save display settings
            DisplaySettings.save(this);
            restartActivity();
            return true;
        }

        if (which == R.id.action_letra3) {
            DisplaySettings.textSize = 25;
            DisplaySettings.titleSize = 30;
            //save display settings
            DisplaySettings.save(this);
            restartActivity();
            return true;
        }

        if (which == R.id.action_tema) {
            // The new theme is saved and then the activity restarts, since the background and text
            // colors are only chosen in onCreate.
            DisplaySettings.toggleTheme();
            //save display settings
            DisplaySettings.save(this);
            restartActivity();
            return true;
        }

        // Any other item, including the toolbar's up arrow, goes to the default handling.
        return super.onOptionsItemSelected(item);
    }

    // Restarts the activity so the new settings are applied
    private final void restartActivity() {
        // Reusing the current intent keeps every extra, so the restarted activity shows the same
        // entry with the new settings. finish comes before startActivity so the old instance is
        // closed and does not stay on the back stack.
        Intent intent = getIntent();
        finish();
        startActivity(intent);
    }

}
