/*
 * Shows a screen of language buttons and hands the chosen language code back to the activity that
 * started it. Each of the eleven buttons calls back with its own two-letter code. back puts that
 * code in a result Intent under "lang", sets the result and closes the screen. Back presses are
 * ignored, so the screen closes only through a button, and the caller always gets a result with a
 * code.
 */
package com.solrebex.calculatearea;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class LangActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_lang);
        // An empty title keeps any default label off the bar above this language picker.
        setTitle("");

        // Each id must exist in activity_lang; if findViewById returns null for one, setting its
        // listener below throws when the screen opens.
        final Button btnAr = findViewById(R.id.btn_ar);
        final Button btnEn = findViewById(R.id.btn_en);
        final Button btnFr = findViewById(R.id.btn_fr);
        final Button btnGermany = findViewById(R.id.btn_Germany);
        final Button btnSpanish = findViewById(R.id.btn_Spanish);
        final Button btnPortuguese= findViewById(R.id.btn_langPortuguese);
        final Button btnRussian = findViewById(R.id.btn_Russian);
        final Button btnChinese = findViewById(R.id.btn_Chinese);
        final Button btnUr = findViewById(R.id.btn_ur);
        final Button btnHi = findViewById(R.id.btn_hi);
        final Button btnBengali  = findViewById(R.id.btn_bengali);


        // Each listener sends a fixed two-letter code: btnGermany sends "de", btnChinese sends
        // "zh", btnBengali sends "bn", and so on.
        btnAr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back("ar");
            }
        });
        btnEn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back("en");
            }
        });
        btnFr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back("fr");
            }
        });
        btnGermany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back("de");
            }
        });
        btnSpanish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back("es");
            }
        });
        btnPortuguese.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back("pt");
            }
        });
        btnRussian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back("ru");
            }
        });
        btnChinese.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back("zh");
            }
        });
        btnUr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back("ur");
            }
        });
        btnHi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back("hi");
            }
        });
        btnBengali.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back("bn");
            }
        });
    }

    /**
     * Shared by every button: the caller reads the chosen code from the "lang" extra of the
     * returned Intent.
     */
    public void back(String lang){

        Intent i=new Intent();
        i.putExtra("lang",lang);
        // The result code is RESULT_FIRST_USER rather than RESULT_OK, so the caller must check for
        // that value. setResult has to come before finish, or the code would not reach the caller.
        setResult(RESULT_FIRST_USER,i);
        finish();
    }

    @Override
    public void onBackPressed() {
        // back press is ignored: a language must be chosen; do not call super()
    }
}
