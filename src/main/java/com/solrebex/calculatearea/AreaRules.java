/*
 * Runs a single-screen area calculator for seven shapes, showing one input panel at a time under a
 * row of menu buttons, with a banner ad loaded once at start. onCreate inflates the layout, loads
 * the ad, looks up every view into a field and attaches all listeners. Each menu listener first
 * calls recetAllBtn_Ll to hide all panels and paint all menu buttons skyblue, then shows its own
 * panel and paints itself white. Each calculate listener parses its inputs into the matching
 * double fields and writes the area as a two-decimal string in US format, or "0.00" when an input
 * is blank or not a number.
 */
package com.solrebex.calculatearea;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import java.util.Locale;

/**
 * The listeners are anonymous inner classes that read the view fields directly, so every
 * findViewById in onCreate has to run before any click can be handled.
 */
public class AreaRules extends AppCompatActivity {

    /**
     * Set from the layout in onCreate and given one ad request there; nothing else in the class
     * touches it.
     */
    private PublisherAdView mPublisherAdView;

    /**
     * One input panel per shape; after any menu click exactly one of these seven is VISIBLE and
     * the rest are GONE.
     */
    LinearLayout LlSquareArea;
    LinearLayout LlRectangleArea;
    LinearLayout LlTriangleArea;
    LinearLayout LlRhomboidArea;
    LinearLayout LlParalleogramArea;
    LinearLayout LlTrapezoidArea;
    LinearLayout LlCircleArea;

    /**
     * Each shape has a menu button that picks its panel and a calculate button that fills its
     * result view.
     */
    Button areaRules_btnSquare_menu;
    Button areaRules_btnSquare_Calculate;
    Button areaRules_btnRectangle_menu;
    Button areaRules_btnRectangle_Calculate;
    Button areaRules_btnTriangle_menu;
    Button areaRules_btnTriangle_Calculate;
    Button areaRules_btnRhomboid_menu;
    Button areaRules_btnRhomboid_Calculate;
    Button areaRules_btnParalleogram_menu;
    Button areaRules_btnParalleogram_Calculate;
    Button areaRules_btnTrapezoid_menu;
    Button areaRules_btnTrapezoid_Calculate;
    Button areaRules_btnCircle_menu;
    Button areaRules_btnCircle_Calculate;

    /**
     * Each shows either a formatted area or "0.00"; the calculate handlers are the only code that
     * writes them.
     */
    TextView tvareaRules_SquareResult;
    TextView tvareaRules_rectangleResult;
    TextView tvareaRules_TriangleResult;
    TextView tvareaRules_RhomboidResult;
    TextView tvareaRules_ParalleogramResult;
    TextView tvareaRules_TrapezoidResult;
    TextView tvareaRules_CircleResult;

    /**
     * Inputs read only when the matching calculate button is pressed; their names are kept as they
     * stand.
     */
    EditText etSquarea;
    EditText etRectanglea;
    EditText etRectangleb;
    EditText etTriangleB;
    EditText etTriangleH;
    EditText etRhomboidA;
    EditText etRhomboidB;
    EditText etParalleogramB;
    EditText etParalleogramH;
    EditText etTrapezoidA;
    EditText etTrapezoidB;
    EditText etTrapezoidH;
    EditText etCircleA;

    /**
     * Hold the last values that parsed, overwritten on each click and read only by the same
     * handler right after parsing, so a failed parse never reaches a result.
     */
    double SquareA;
    double rectangleA;
    double rectangleB;
    double TriangleB;
    double TriangleH;
    double RhomboidA;
    double RhomboidB;
    double ParalleogramB;
    double ParalleogramH;
    double TrapezoidA;
    double TrapezoidB;
    double TrapezoidH;
    double CircleA;


    @Override
    @SuppressLint("ResourceAsColor")
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass setup has to run before the content view is set.
        super.onCreate(savedInstanceState);
        // The layout must be inflated before the findViewById calls below, or they return null and
        // the first use of a field throws NullPointerException.
        setContentView(R.layout.activity_area_rules);
        setTitle(R.string.areaRules);


        mPublisherAdView = findViewById(R.id.publisherAdView);
        // An empty request built with default settings.
        PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
        mPublisherAdView.loadAd(adRequest);

        //for Smart Banner
        new PublisherAdView(AreaRules.this).setAdSizes(AdSize.SMART_BANNER);


        //LinearLayout
        LlSquareArea = findViewById(R.id.LlSquareArea);
        LlRectangleArea = findViewById(R.id.LlRectangleArea);
        LlTriangleArea = findViewById(R.id.LlTriangleArea);
        LlRhomboidArea = findViewById(R.id.LlRhomboidArea);
        LlParalleogramArea = findViewById(R.id.LlParalleogramArea);
        LlTrapezoidArea = findViewById(R.id.LlTrapezoidArea);
        LlCircleArea = findViewById(R.id.LlCircleArea);


        //Buttons
        areaRules_btnSquare_menu = findViewById(R.id.areaRules_btnSquare_menu);
        areaRules_btnSquare_Calculate = findViewById(R.id.areaRules_btnSquare_Calculate);
        areaRules_btnRectangle_menu = findViewById(R.id.areaRules_btnRectangle_menu);
        areaRules_btnRectangle_Calculate = findViewById(R.id.areaRules_btnRectangle_Calculate);
        areaRules_btnTriangle_menu = findViewById(R.id.areaRules_btnTriangle_menu);
        areaRules_btnTriangle_Calculate = findViewById(R.id.areaRules_btnTriangle_Calculate);
        areaRules_btnRhomboid_menu = findViewById(R.id.areaRules_btnRhomboid_menu);
        areaRules_btnRhomboid_Calculate = findViewById(R.id.areaRules_btnRhomboid_Calculate);
        areaRules_btnParalleogram_menu = findViewById(R.id.areaRules_btnParalleogram_menu);
        areaRules_btnParalleogram_Calculate = findViewById(R.id.areaRules_btnParalleogram_Calculate);
        areaRules_btnTrapezoid_menu = findViewById(R.id.areaRules_btnTrapezoid_menu);
        areaRules_btnTrapezoid_Calculate = findViewById(R.id.areaRules_btnTrapezoid_Calculate);
        areaRules_btnCircle_menu = findViewById(R.id.areaRules_btnCircle_menu);
        areaRules_btnCircle_Calculate = findViewById(R.id.areaRules_btnCircle_Calculate);

        //EditText
        etSquarea = findViewById(R.id.etSquarea);
        etRectanglea = findViewById(R.id.etRectanglea);
        etRectangleb = findViewById(R.id.etRectangleb);
        etTriangleB = findViewById(R.id.etTriangleB);
        etTriangleH = findViewById(R.id.etTriangleH);
        etRhomboidA = findViewById(R.id.etRhomboidA);
        etRhomboidB = findViewById(R.id.etRhomboidB);
        etParalleogramB = findViewById(R.id.etParalleogramB);
        etParalleogramH = findViewById(R.id.etParalleogramH);
        etTrapezoidA = findViewById(R.id.etTrapezoidA);
        etTrapezoidB = findViewById(R.id.etTrapezoidB);
        etTrapezoidH = findViewById(R.id.etTrapezoidH);
        etCircleA = findViewById(R.id.etCircleA);


        //TextViews
        tvareaRules_SquareResult = findViewById(R.id.areaRules_tvSquareResult);
        tvareaRules_rectangleResult = findViewById(R.id.tvareaRules_rectangleResult);
        tvareaRules_TriangleResult = findViewById(R.id.tvareaRules_TriangleResult);
        tvareaRules_RhomboidResult = findViewById(R.id.tvareaRules_RhomboidResult);
        tvareaRules_ParalleogramResult = findViewById(R.id.tvareaRules_ParalleogramResult);
        tvareaRules_TrapezoidResult = findViewById(R.id.tvareaRules_TrapezoidResult);
        tvareaRules_CircleResult = findViewById(R.id.tvareaRules_CircleResult);


        //Button of menu onClicks Handling

        areaRules_btnSquare_menu.setBackgroundResource(R.color.white);
        // The square button starts out white so it looks selected before any click, but onCreate
        // changes no panel visibility for it.
        areaRules_btnSquare_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reset has to come first, because it paints every menu button skyblue and
                // hides every panel and would otherwise undo the two lines below.
                recetAllBtn_Ll();
                areaRules_btnSquare_menu.setBackgroundResource(R.color.white);
                // Shown only after the reset, so this panel is the only visible one.
                LlSquareArea.setVisibility(View.VISIBLE);
            }
        });

        // Same reset-then-select order as the square handler, for the rectangle panel.
        areaRules_btnRectangle_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recetAllBtn_Ll();
                areaRules_btnRectangle_menu.setBackgroundResource(R.color.white);
                LlRectangleArea.setVisibility(View.VISIBLE);
            }
        });

        areaRules_btnTriangle_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recetAllBtn_Ll();
                areaRules_btnTriangle_menu.setBackgroundResource(R.color.white);
                LlTriangleArea.setVisibility(View.VISIBLE);
            }
        });

        areaRules_btnRhomboid_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recetAllBtn_Ll();
                areaRules_btnRhomboid_menu.setBackgroundResource(R.color.white);
                LlRhomboidArea.setVisibility(View.VISIBLE);
            }
        });

        areaRules_btnParalleogram_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recetAllBtn_Ll();
                areaRules_btnParalleogram_menu.setBackgroundResource(R.color.white);
                LlParalleogramArea.setVisibility(View.VISIBLE);
            }
        });

        areaRules_btnTrapezoid_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recetAllBtn_Ll();
                areaRules_btnTrapezoid_menu.setBackgroundResource(R.color.white);
                LlTrapezoidArea.setVisibility(View.VISIBLE);
            }
        });

        areaRules_btnCircle_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recetAllBtn_Ll();
                areaRules_btnCircle_menu.setBackgroundResource(R.color.white);
                LlCircleArea.setVisibility(View.VISIBLE);
            }
        });

        //Button of Calculation onClick Handling

        areaRules_btnSquare_Calculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only exactly empty text is caught here; text made only of spaces goes on to the
                // parse, where Double.valueOf trims it to nothing and throws, so it also ends up
                // as 0.00.
                if (etSquarea.getText().toString().equals("")){
                    // Locale.US keeps '.' as the decimal separator whatever the device locale is,
                    // so this always reads "0.00".
                    tvareaRules_SquareResult.setText(String.format(Locale.US, "%.2f", 0.00));
                }else {
                    // Text such as "." or "-" is not a number, so it shows 0.00 like an empty field.
                    try {
                        // Double.valueOf also accepts forms such as "1e3" (1000.0), "NaN" and
                        // "Infinity", and these reach the result unchanged in kind.
                        SquareA = (Double.valueOf(etSquarea.getText().toString()));
                    } catch (NumberFormatException e) {
                        tvareaRules_SquareResult.setText(String.format(Locale.US, "%.2f", 0.00));
                        // Returning here skips the result line, so a SquareA left over from an
                        // earlier click is never shown.
                        return;
                    }
                    // Squares the side, so 2.5 shows "6.25", and a negative side such as -3 still
                    // gives "9.00".
                    tvareaRules_SquareResult.setText(String.format(Locale.US, "%.2f", Math.pow(SquareA, 2)));
                }
            }
        });

        areaRules_btnRectangle_Calculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If either field is empty, 0.00 is shown and neither field is parsed.
                if(etRectanglea.getText().toString().equals("") || etRectangleb.getText().toString().equals(""))
                {
                    tvareaRules_rectangleResult.setText(String.format(Locale.US, "%.2f", 0.00));
                }
                else{
                    try {
                        // If this parse succeeds and the next one throws, rectangleA still keeps
                        // its new value, but the result shows 0.00 because of the return.
                        rectangleA = (Double.valueOf(etRectanglea.getText().toString()));
                        rectangleB = (Double.valueOf(etRectangleb.getText().toString()));
                    } catch (NumberFormatException e) {
                        tvareaRules_rectangleResult.setText(String.format(Locale.US, "%.2f", 0.00));
                        return;
                    }

                    // Width times height: 3 and 4.5 give "13.50"; one negative input gives a
                    // negative area.
                    tvareaRules_rectangleResult.setText(String.format(Locale.US, "%.2f", rectangleA * rectangleB));
                }
            }
        });

        areaRules_btnTriangle_Calculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both the height and the base must be non-empty before either is parsed.
                if (etTriangleH.getText().toString().equals("") || etTriangleB.getText().toString().equals(""))
                {
                    tvareaRules_TriangleResult.setText(String.format(Locale.US, "%.2f", 0.00));
                }
                else
                {
                    try {
                        TriangleH = (Double.valueOf(etTriangleH.getText().toString()));
                        TriangleB = (Double.valueOf(etTriangleB.getText().toString()));
                    } catch (NumberFormatException e) {
                        tvareaRules_TriangleResult.setText(String.format(Locale.US, "%.2f", 0.00));
                        return;
                    }

                    // Half of base times height: base 6 and height 5 give 15.0, shown as "15.00".
                    tvareaRules_TriangleResult.setText(String.format(Locale.US,"%.2f", TriangleB * 0.5 * TriangleH));
                }
            }
        });

        areaRules_btnRhomboid_Calculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both values for the rhomboid must be non-empty before either is parsed.
                if (etRhomboidA.getText().toString().equals("") || etRhomboidB.getText().toString().equals("")){
                    tvareaRules_RhomboidResult.setText(String.format(Locale.US, "%.2f", 0.00));
                }
                else {
                    try {
                        RhomboidA = (Double.valueOf(etRhomboidA.getText().toString()));
                        RhomboidB = (Double.valueOf(etRhomboidB.getText().toString()));
                    } catch (NumberFormatException e) {
                        tvareaRules_RhomboidResult.setText(String.format(Locale.US, "%.2f", 0.00));
                        return;
                    }

                    // Product of the two values over 2; the product is already a double, so the
                    // int 2 does not cut off the fraction: 6 and 4 give "12.00", and 5 and 3 give
                    // "7.50".
                    tvareaRules_RhomboidResult.setText(String.format(Locale.US, "%.2f", RhomboidA * RhomboidB / 2));
                }
            }
        });

        areaRules_btnParalleogram_Calculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Height and base must both be non-empty before parsing.
                if (etParalleogramH.getText().toString().equals("") || etParalleogramB.getText().toString().equals("")){
                    tvareaRules_ParalleogramResult.setText(String.format(Locale.US, "%.2f", 0.00));
                }else {
                    try {
                        ParalleogramH = (Double.valueOf(etParalleogramH.getText().toString()));
                        ParalleogramB = (Double.valueOf(etParalleogramB.getText().toString()));
                    } catch (NumberFormatException e) {
                        tvareaRules_ParalleogramResult.setText(String.format(Locale.US, "%.2f", 0.00));
                        return;
                    }

                    // Base times height, with no halving: base 7 and height 3 give "21.00".
                    tvareaRules_ParalleogramResult.setText(String.format(Locale.US,"%.2f", ParalleogramB * ParalleogramH));
                }
            }
        });

        areaRules_btnTrapezoid_Calculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All three trapezoid inputs must be non-empty; if any one is blank, 0.00 is shown
                // without parsing.
                if (etTrapezoidA.getText().toString().equals("") || etTrapezoidB.getText().toString().equals("") || etTrapezoidH.getText().toString().equals("")){
                    tvareaRules_TrapezoidResult.setText(String.format(Locale.US, "%.2f", 0.00));
                }else {
                    try {
                        TrapezoidA = (Double.valueOf(etTrapezoidA.getText().toString()));
                        TrapezoidB = (Double.valueOf(etTrapezoidB.getText().toString()));
                        TrapezoidH = (Double.valueOf(etTrapezoidH.getText().toString()));
                    } catch (NumberFormatException e) {
                        tvareaRules_TrapezoidResult.setText(String.format(Locale.US, "%.2f", 0.00));
                        return;
                    }

                    // Mean of the two parallel sides times the height: (3 + 5) * 0.5 * 4 = 16.0,
                    // shown as "16.00".
                    tvareaRules_TrapezoidResult.setText(String.format(Locale.US,"%.2f", (TrapezoidA + TrapezoidB) * 0.5 * TrapezoidH));
                }
            }
        });

        areaRules_btnCircle_Calculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The circle uses one input, checked the same way as the square's.
                if (etCircleA.getText().toString().equals("")){
                    tvareaRules_CircleResult.setText(String.format(Locale.US, "%.2f", 0.00));
                }else {
                    try {
                        CircleA = (Double.valueOf(etCircleA.getText().toString()));
                    } catch (NumberFormatException e) {
                        tvareaRules_CircleResult.setText(String.format(Locale.US, "%.2f", 0.00));
                        return;
                    }
                    // Treats the input as a radius, so pi times r squared: radius 2 gives
                    // 12.566..., which "%.2f" rounds to "12.57".
                    tvareaRules_CircleResult.setText(String.format(Locale.US,"%.2f", Math.pow(CircleA, 2) * Math.PI));
                }
            }
        });
    }

    //Code For Receting the layouts of Area Rules
    private void recetAllBtn_Ll() {

        //LinearLayouts
        LlSquareArea.setVisibility(View.GONE);
        // The panels are set to GONE rather than INVISIBLE, so hidden panels take no space in the
        // layout.
        LlRectangleArea.setVisibility(View.GONE);
        LlTriangleArea.setVisibility(View.GONE);
        LlRhomboidArea.setVisibility(View.GONE);
        LlParalleogramArea.setVisibility(View.GONE);
        LlTrapezoidArea.setVisibility(View.GONE);
        LlCircleArea.setVisibility(View.GONE);

        //Buttons
        areaRules_btnSquare_menu.setBackgroundResource(R.color.skyblue);
        // All seven menu buttons go back to skyblue here, and the caller then whitens only the one
        // that was clicked, so exactly one button is white after any menu click.
        areaRules_btnRectangle_menu.setBackgroundResource(R.color.skyblue);
        areaRules_btnTriangle_menu.setBackgroundResource(R.color.skyblue);
        areaRules_btnRhomboid_menu.setBackgroundResource(R.color.skyblue);
        areaRules_btnParalleogram_menu.setBackgroundResource(R.color.skyblue);
        areaRules_btnTrapezoid_menu.setBackgroundResource(R.color.skyblue);
        areaRules_btnCircle_menu.setBackgroundResource(R.color.skyblue);

    }

}
