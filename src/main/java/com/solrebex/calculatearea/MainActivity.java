/*
 * Launcher that starts each calculator screen from its own button and lets the user pick a
 * language. The picker answers through onActivityResult, which stores the code, applies it to the
 * application's resources and recreates the screen. onCreate applies the stored code again before
 * inflating the layout.
 */
package com.solrebex.calculatearea;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

/**
 * Launcher: one button for each screen. The language chosen in LangActivity is kept in the
 * SharedPreferences "lang" and taken again at every start.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView so the layout is inflated in the stored
        // locale. The default empty string means no choice has been made yet, and the device
        // language stays.
        setLanguage(getSharedPreferences("lang", MODE_PRIVATE).getString("lang", ""));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        open(R.id.btnThreeRibs, new Intent(this, ThreeRibs.class));
        open(R.id.btnFourRibs, new Intent(this, FourRibs.class));
        open(R.id.btnMoreRibs, new Intent(this, MoreRibs.class));
        open(R.id.btnCoordinates, new Intent(this, CoordinatesActivity.class));
        open(R.id.btnAreaRules, new Intent(this, AreaRules.class));
        // Key 1 opens ResultActivity as the unit editor.
        open(R.id.btnUnits, new Intent(this, ResultActivity.class).putExtra("key", 1));
        findViewById(R.id.btnLanguage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1 is sent, but onActivityResult checks only the result code.
                startActivityForResult(new Intent(MainActivity.this, LangActivity.class), 1);
            }
        });
    }

    /**
     * Binds the button to one prebuilt intent, so every click starts the same screen with the same
     * extras.
     */
    private void open(int buttonId, final Intent intent) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(intent);
            }
        });
    }

    /**
     * LangActivity answers with result code 1 and the language code under "lang".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_FIRST_USER) {
            String lang = data.getStringExtra("lang");
            // Saved before recreate, so the recreated screen's onCreate reads this code again.
            // apply changes the in-memory preferences at once and writes to disk later.
            getSharedPreferences("lang", MODE_PRIVATE).edit().putString("lang", lang).apply();
            setLanguage(lang);
            // Rebuilds this screen so its own texts load again in the new locale.
            recreate();
        }
    }

    /**
     * Sets the locale of the app's resources, so every screen opened after this follows it.
     */
    private void setLanguage(String lang) {
        if (lang.equals("")) {
            return;
        }
        // The application context's resources are changed, not only this activity's, so screens
        // started afterwards follow the same locale.
        Resources res = getApplicationContext().getResources();
        Configuration config = res.getConfiguration();
        config.setLocale(new Locale(lang));
        res.updateConfiguration(config, res.getDisplayMetrics());
    }
}
