/*
 * Shows either one area result or an editor for three named unit categories; the integer "key"
 * extra of the launching Intent picks which. onCreate reads that mode's extras. For keys 3 to 5 it
 * takes the area from the extras; for key 6 it computes the area from coordinate points with the
 * shoelace formula. showDetails then turns the area into per-category figures via
 * CalculateClass.details. Category names and values live in the "category" SharedPreferences; the
 * save button writes them and checks their order, and showDetails reads them back, so the static
 * preference fields must be set before any result is shown.
 */
package com.solrebex.calculatearea;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import java.util.Locale;

/**
 * One screen serves five modes: key 1 edits categories, and keys 3, 4, 5 and 6 show results for
 * three sides, four sides, five side rows and coordinate points.
 */
public class ResultActivity extends AppCompatActivity {
    TextView title;
    TextView lengths;
    TextView tvDetails;
    TextView tvcategoryDetailsEnd;
    TextView tvResult;
    LinearLayout lnCategory;
    LinearLayout lnResult;
    EditText category1Name;
    EditText category2Name;
    EditText category3Name;
    EditText category1Value;
    EditText category2Value;
    EditText category3Value;
    Button btSaveCategory;
    /**
     * Static, so every instance shares the same preferences object and editor; onCreate reassigns
     * both each time the screen is created.
     */
    public static SharedPreferences sp;
    public static SharedPreferences.Editor edit;
    /**
     * Kept as a field, not a local, because onBackPressed needs it later to decide whether to
     * confirm leaving.
     */
    int key;

    private AdView mAdView;

    @SuppressLint({"SetTextI18n", "CommitPrefEdits"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);


        // Load the banner ad.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        new PublisherAdView(this).setAdSizes(AdSize.SMART_BANNER);


        // Must run before the switch below, because showDetails and the key 1 branch read from sp.
        sp = getSharedPreferences("category", MODE_PRIVATE);
        edit = sp.edit();

        title = findViewById(R.id.tvTitle);
        lengths = findViewById(R.id.tv_lengths);
        tvResult = findViewById(R.id.tvResult);
        tvDetails = findViewById(R.id.tv_details);
        tvcategoryDetailsEnd = findViewById(R.id.categoryDetailsEnd);

        btSaveCategory = findViewById(R.id.buttonSaveCategory);
        category1Name = findViewById(R.id.category1Name);
        category2Name = findViewById(R.id.category2Name);
        category3Name = findViewById(R.id.category3Name);
        category1Value = findViewById(R.id.category1Value);
        category2Value = findViewById(R.id.category2Value);
        category3Value = findViewById(R.id.category3Value);

        lnCategory = findViewById(R.id.lyEditCategory);
        lnResult = findViewById(R.id.lyResult);

        Intent intent = getIntent();

        // A missing extra gives 0, which matches no case in the switch, so neither layout is
        // filled, but the save listener is still attached.
        key = intent.getIntExtra("key", 0);

        // Every mode's extras are read here whatever the key; extras the sender did not put fall
        // back to 0 or true, and only the active case uses its own.
        double rib3_1 = intent.getDoubleExtra("rib3_1", 0);
        double rib3_2 = intent.getDoubleExtra("rib3_2", 0);
        double rib3_3 = intent.getDoubleExtra("rib3_3", 0);
        double rib3_Result = intent.getDoubleExtra("rib3_Result", 0);

        double rib4_1 = intent.getDoubleExtra("rib4_1", 0);
        double rib4_2 = intent.getDoubleExtra("rib4_2", 0);
        double rib4_3 = intent.getDoubleExtra("rib4_3", 0);
        double rib4_4 = intent.getDoubleExtra("rib4_4", 0);
        double rib4_x = intent.getDoubleExtra("rib4_x", 0);
        double rib4_Result = intent.getDoubleExtra("rib4_result", 0);
        boolean rib4_direction = intent.getBooleanExtra("rib4_direction", true);


        // Case 5 indexes these arrays from 0 to 2, so the sender must supply each of them with at
        // least three entries.
        double[] rib5_1 = intent.getDoubleArrayExtra("rib5_1");
        double[] rib5_2 = intent.getDoubleArrayExtra("rib5_2");
        double[] rib5_3 = intent.getDoubleArrayExtra("rib5_3");
        double[] rib5_4 = intent.getDoubleArrayExtra("rib5_4");
        double[] rib5_5 = intent.getDoubleArrayExtra("rib5_5");
        double rib5_Result = intent.getDoubleExtra("rib5_result", 0);

        // For key 6, arrE and arrN hold the points' E and N coordinates in drawing order;
        // pointCounter is how many of them are used.
        double[] arrE = intent.getDoubleArrayExtra("arrE");
        double[] arrN = intent.getDoubleArrayExtra("arrN");
        int pointCounter = intent.getIntExtra("pointCounter", 0);


        switch (key) {
            case 1:
                // The editor layout replaces the result layout, and the fields are prefilled with
                // the saved text, or empty on first use.
                lnCategory.setVisibility(View.VISIBLE);
                lnResult.setVisibility(View.GONE);

                category1Name.setText(sp.getString("category1Name", ""));
                category2Name.setText(sp.getString("category2Name", ""));
                category3Name.setText(sp.getString("category3Name", ""));
                category1Value.setText(sp.getString("category1Value", ""));
                category2Value.setText(sp.getString("category2Value", ""));
                category3Value.setText(sp.getString("category3Value", ""));

                break;
            case 3:
                title.setText(R.string.threeRibs);
                // Each side is printed with Double's default string form, for example 3.0 || 4.0
                // || 5.0, not with the fixed decimals used for the result.
                lengths.setText(rib3_1 + " || " + rib3_2 + " || " + rib3_3);
                // Locale.US keeps the decimal point as '.' on any device locale; the area shows
                // three decimals, so 6 becomes 6.000.
                tvResult.setText(String.format(Locale.US, "%.3f", rib3_Result));
                // Only the first three entries of the returned array are used, as the three
                // category figures passed to showDetails.
                double[] arrD = CalculateClass.details(rib3_Result);
                showDetails(arrD[0], arrD[1], arrD[2]);
                break;
            case 4:
                title.setText(R.string.fourRibs);
                // The flag picks which pairs of the four sides are shown with rib4_x, the shared
                // side. When true, the rows are side 2, side 3, x and then side 1, side 4, x; when
                // false, they are 1, 2, x and then 3, 4, x.
                if (rib4_direction) {
                    lengths.setText(rib4_2 + " || " + rib4_3 + " || " + rib4_x + "\n" +
                            rib4_1 + " || " + rib4_4 + " || " + rib4_x);
                } else {
                    lengths.setText(rib4_1 + " || " + rib4_2 + " || " + rib4_x + "\n" +
                            rib4_3 + " || " + rib4_4 + " || " + rib4_x);
                }
                tvResult.setText(String.format(Locale.US, "%.3f", rib4_Result));
                double[] detailsRib4 = CalculateClass.details(rib4_Result);
                showDetails(detailsRib4[0], detailsRib4[1], detailsRib4[2]);
                break;
            case 5:
                title.setText(R.string.moreRibs);
                // Exactly five rows of three values are printed, one per array, each ending in a
                // newline.
                lengths.setText(
                        rib5_1[0] + " || " + rib5_1[1] + " || " + rib5_1[2] + "\n" +
                                rib5_2[0] + " || " + rib5_2[1] + " || " + rib5_2[2] + "\n" +
                                rib5_3[0] + " || " + rib5_3[1] + " || " + rib5_3[2] + "\n" +
                                rib5_4[0] + " || " + rib5_4[1] + " || " + rib5_4[2] + "\n" +
                                rib5_5[0] + " || " + rib5_5[1] + " || " + rib5_5[2] + "\n");
                tvResult.setText(String.format(Locale.US, "%.3f", rib5_Result));
                double[] detailsMoreRibs = CalculateClass.details(rib5_Result);
                showDetails(detailsMoreRibs[0], detailsMoreRibs[1], detailsMoreRibs[2]);
                break;
            case 6:
                title.setText(R.string.Coordinates);
                // The segment lengths are built first and shown before the area is summed.
                String lineDetails = lengthsCoordinates(arrE, arrN, pointCounter);
                double sum1 = 0;
                double sum2 = 0;
                double result;


                lengths.setText(lineDetails);
                // Shoelace formula over the polygon's points
                sum1 = (arrE[0] * arrN[1]) + (arrE[1] * arrN[2]);
                // sum1 collects E[i]*N[i+1] and sum2 collects N[i]*E[i+1] for consecutive points;
                // each block below adds the next pair only when that many points exist.
                sum2 = (arrN[0] * arrE[1]) + (arrN[1] * arrE[2]);

                // Worked example for the square-like points (0,0),(4,0),(4,3),(0,3) with
                // pointCounter 4: the first two pairs give sum1 = 0*0 + 4*3 = 12 and sum2 = 0.
                // This block adds 4*3, so sum1 = 24, and adds 3*0 to sum2.
                if (pointCounter > 3) {
                    sum1 = sum1 + (arrE[2] * arrN[3]);
                    sum2 = sum2 + (arrN[2] * arrE[3]);
                }
                if (pointCounter > 4) {
                    sum1 = sum1 + (arrE[3] * arrN[4]);
                    sum2 = sum2 + (arrN[3] * arrE[4]);
                }
                if (pointCounter > 5) {
                    sum1 = sum1 + (arrE[4] * arrN[5]);
                    sum2 = sum2 + (arrN[4] * arrE[5]);
                }
                if (pointCounter > 6) {
                    sum1 = sum1 + (arrE[5] * arrN[6]);
                    sum2 = sum2 + (arrN[5] * arrE[6]);
                }
                if (pointCounter > 7) {
                    sum1 = sum1 + (arrE[6] * arrN[7]);
                    sum2 = sum2 + (arrN[6] * arrE[7]);
                }
                if (pointCounter > 8) {
                    sum1 = sum1 + (arrE[7] * arrN[8]);
                    sum2 = sum2 + (arrN[7] * arrE[8]);
                }
                if (pointCounter > 9) {
                    sum1 = sum1 + (arrE[8] * arrN[9]);
                    sum2 = sum2 + (arrN[8] * arrE[9]);

                }
                // Close the polygon back to the first point
                switch (pointCounter) {
                    // Exactly one closing term, from the last used point back to point 0, is
                    // added; the cases cover 3 to 10 points. In the example, case 4 adds 0*0 to
                    // both sums.
                    case 3:

                        sum1 = sum1 + (arrE[2] * arrN[0]);
                        sum2 = sum2 + (arrN[2] * arrE[0]);

                        break;
                    case 4:
                        sum1 = sum1 + (arrE[3] * arrN[0]);
                        sum2 = sum2 + (arrN[3] * arrE[0]);

                        break;
                    case 5:
                        sum1 = sum1 + (arrE[4] * arrN[0]);
                        sum2 = sum2 + (arrN[4] * arrE[0]);

                        break;
                    case 6:
                        sum1 = sum1 + (arrE[5] * arrN[0]);
                        sum2 = sum2 + (arrN[5] * arrE[0]);

                        break;
                    case 7:
                        sum1 = sum1 + (arrE[6] * arrN[0]);
                        sum2 = sum2 + (arrN[6] * arrE[0]);

                        break;
                    case 8:
                        sum1 = sum1 + (arrE[7] * arrN[0]);
                        sum2 = sum2 + (arrN[7] * arrE[0]);

                        break;
                    case 9:

                        sum1 = sum1 + (arrE[8] * arrN[0]);
                        sum2 = sum2 + (arrN[8] * arrE[0]);

                        break;
                    case 10:
                        sum1 = sum1 + (arrE[9] * arrN[0]);
                        sum2 = sum2 + (arrN[9] * arrE[0]);

                        break;
                }


                // Half the difference is the enclosed area; abs makes it independent of clockwise
                // or counter-clockwise point order. In the example, |24 - 0| / 2 = 12.000.
                result = Math.abs((sum1 - sum2) / 2);
                tvResult.setText(String.format(Locale.US, "%.3f", result));
                double[] detailsArea = CalculateClass.details(result);
                showDetails(detailsArea[0], detailsArea[1], detailsArea[2]);
                break;


        }
        // Attached in every mode, but the button sits in the category layout, which only key 1
        // shows.
        btSaveCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The raw text is stored first; the checks below then replace any empty value with
                // "1". A value of 1 marks a category as unset.
                edit.putString("category1Name", category1Name.getText().toString());
                edit.putString("category2Name", category2Name.getText().toString());
                edit.putString("category3Name", category3Name.getText().toString());

                edit.putString("category1Value", category1Value.getText().toString());
                edit.putString("category2Value", category2Value.getText().toString());
                edit.putString("category3Value", category3Value.getText().toString());

                if (category1Value.getText().toString().equals(""))
                    edit.putString("category1Value", "1");
                if (category2Value.getText().toString().equals(""))
                    edit.putString("category2Value", "1");
                if (category3Value.getText().toString().equals(""))
                    edit.putString("category3Value", "1");

                edit.apply();

                // apply() updates the in-memory preferences at once, so these reads see the values
                // just written. Each key was written above, so the "0" default is never used.
                double cat1, cat2, cat3;
                try {
                    cat1 = Double.parseDouble(sp.getString("category1Value", "0"));
                    cat2 = Double.parseDouble(sp.getString("category2Value", "0"));
                    cat3 = Double.parseDouble(sp.getString("category3Value", "0"));
                } catch (NumberFormatException e) {
                    // Text such as "." is not a number. All three values are reset to "1", as
                    // below, so later result screens can still read them, and the screen stays open.
                    Toast.makeText(getBaseContext(), R.string.unitValueMessage, Toast.LENGTH_LONG).show();
                    edit.putString("category1Value", "1");
                    edit.putString("category2Value", "1");
                    edit.putString("category3Value", "1");
                    edit.apply();
                    return;
                }


                // The categories must be filled in order: a set value (not 1) is refused while the
                // category before it is still 1. For example, values 1, 10, 1 are refused. Values
                // 10000, 1, 5 are refused by the second clause, because category 3 is set while
                // category 2 is 1. Values 10000, 1, 1 pass.
                if ((cat2 != 1 && cat1 == 1) || (cat3 != 1 && cat2 == 1)) {
                    // On refusal all three values go back to "1"; names are kept, and the screen
                    // stays open so the user can correct the entries.
                    Toast.makeText(getBaseContext(), R.string.SaveCategoryToastText, Toast.LENGTH_LONG).show();
                    edit.putString("category1Value", "1");
                    edit.putString("category2Value", "1");
                    edit.putString("category3Value", "1");

                    edit.apply();


                } else {
                    // The toast uses the base context, so it still shows after this screen is
                    // finishing.
                    finish();
                    Toast.makeText(getBaseContext(), R.string.save, Toast.LENGTH_LONG).show();

                }

            }
        });

    }

    /**
     * Builds the text of the polygon's sides for key 6. Line1 and Line2 always use points 0 to 1
     * and 1 to 2, so at least three points are assumed. Each further block adds a side only when
     * pointCounter exceeds its index. The closing side is then appended under the label "Line"
     * plus pointCounter. The last row gives the total of all sides to two decimals.
     */
    private String lengthsCoordinates(final double[] arrE, final double[] arrN, int pointCounter) {
        String str;
        // line3 to line10 start at 0 so that sides never computed add nothing to the total; line10
        // always holds the closing side, whatever its printed label.
        double line1, line2, line3 = 0, line4 = 0, line5 = 0, line6 = 0, line7 = 0, line8 = 0, line9 = 0, line10 = 0;
        line1 = CalculateClass.lengthCoordinates(arrE[0], arrN[0], arrE[1], arrN[1]);
        line2 = CalculateClass.lengthCoordinates(arrE[1], arrN[1], arrE[2], arrN[2]);
        str = "Line1= " + String.format(Locale.US, "%.2f", line1) +
                "\nLine2= " + String.format(Locale.US, "%.2f", line2);

        if (pointCounter > 3) {
            line3 = CalculateClass.lengthCoordinates(arrE[2], arrN[2], arrE[3], arrN[3]);
            str = str + "\nLine3= " + String.format(Locale.US, "%.2f", line3);
        }
        if (pointCounter > 4) {
            line4 = CalculateClass.lengthCoordinates(arrE[3], arrN[3], arrE[4], arrN[4]);
            str = str + "\nLine4= " + String.format(Locale.US, "%.2f", line4);
        }
        if (pointCounter > 5) {
            line5 = CalculateClass.lengthCoordinates(arrE[4], arrN[4], arrE[5], arrN[5]);
            str = str + "\nLine5= " + String.format(Locale.US, "%.2f", line5);
        }
        if (pointCounter > 6) {
            line6 = CalculateClass.lengthCoordinates(arrE[5], arrN[5], arrE[6], arrN[6]);
            str = str + "\nLine6= " + String.format(Locale.US, "%.2f", line6);
        }
        if (pointCounter > 7) {
            line7 = CalculateClass.lengthCoordinates(arrE[6], arrN[6], arrE[7], arrN[7]);
            str = str + "\nLine7= " + String.format(Locale.US, "%.2f", line7);
        }
        if (pointCounter > 8) {
            line8 = CalculateClass.lengthCoordinates(arrE[7], arrN[7], arrE[8], arrN[8]);
            str = str + "\nLine8= " + String.format(Locale.US, "%.2f", line8);
        }
        if (pointCounter > 9) {
            line9 = CalculateClass.lengthCoordinates(arrE[8], arrN[8], arrE[9], arrN[9]);
            str = str + "\nLine9= " + String.format(Locale.US, "%.2f", line9);
        }

        // Closing line from the last point back to the first
        switch (pointCounter) {
            // Example with 3 points: the side blocks above are all skipped, so line3 stays 0. The
            // closing side from point 2 to point 0 goes into line10 but is printed as "Line3".
            case 3:
                line10 = CalculateClass.lengthCoordinates(arrE[2], arrN[2], arrE[0], arrN[0]);
                str = str + "\nLine" + pointCounter + "= " + String.format(Locale.US, "%.2f", line10);
                break;
            case 4:
                line10 = CalculateClass.lengthCoordinates(arrE[3], arrN[3], arrE[0], arrN[0]);
                str = str + "\nLine" + pointCounter + "= " + String.format(Locale.US, "%.2f", line10);
                break;
            case 5:
                line10 = CalculateClass.lengthCoordinates(arrE[4], arrN[4], arrE[0], arrN[0]);
                str = str + "\nLine" + pointCounter + "= " + String.format(Locale.US, "%.2f", line10);
                break;
            case 6:
                line10 = CalculateClass.lengthCoordinates(arrE[5], arrN[5], arrE[0], arrN[0]);
                str = str + "\nLine" + pointCounter + "= " + String.format(Locale.US, "%.2f", line10);
                break;
            case 7:
                line10 = CalculateClass.lengthCoordinates(arrE[6], arrN[6], arrE[0], arrN[0]);
                str = str + "\nLine" + pointCounter + "= " + String.format(Locale.US, "%.2f", line10);
                break;

            case 8:
                line10 = CalculateClass.lengthCoordinates(arrE[7], arrN[7], arrE[0], arrN[0]);
                str = str + "\nLine" + pointCounter + "= " + String.format(Locale.US, "%.2f", line10);
                break;
            case 9:
                line10 = CalculateClass.lengthCoordinates(arrE[8], arrN[8], arrE[0], arrN[0]);
                str = str + "\nLine" + pointCounter + "= " + String.format(Locale.US, "%.2f", line10);
                break;

            case 10:
                line10 = CalculateClass.lengthCoordinates(arrE[9], arrN[9], arrE[0], arrN[0]);
                str = str + "\nLine" + pointCounter + "= " + String.format(Locale.US, "%.2f", line10);
                break;


        }
        // The total sums the open path plus the closing side, giving the full perimeter of the
        // points.
        str = str + "\nTotal= " + String.format(Locale.US, "%.2f", (line1 + line2 + line3 + line4 + line5 + line6 + line7 + line8 + line9 + line10));

        return str;
    }

    /**
     * Prints the three category figures from CalculateClass.details and a legend of each
     * category's value. Categories whose value is 1 count as unset, and their name and figure are
     * dropped from the output.
     */
    @SuppressLint("SetTextI18n")
    private void showDetails(double detail1, double detail2, double detail3) {
        double m2value, cat2Value, cat3Value;

        // With nothing saved, the names are empty; the values below default to "1", which leaves
        // every category unset.
        final String[] category = new String[]{
                sp.getString("category1Name", ""),
                sp.getString("category2Name", ""),
                sp.getString("category3Name", "")
        };

        m2value = Double.parseDouble(sp.getString("category1Value", "1"));
        cat2Value = Double.parseDouble(sp.getString("category2Value", "1"));
        cat3Value = Double.parseDouble(sp.getString("category3Value", "1"));



        // With cat2Value at 1, the figure is forced to 0, and the detail2 == 0 test below then
        // omits that row entirely. The same is done for the third category.
        if (cat2Value == 1) {
            category[1] = "";
            detail2 = 0;
        }


        if (cat3Value == 1) {
            category[2] = "";
            detail3 = 0;
        }


        // The second figure uses two decimals and the third uses three.
        final String str1 = String.format(Locale.US, "%.2f", detail2) + "  " + category[1];
        final String str2 = String.format(Locale.US, "%.3f", detail3) + "  " + category[2];

        // The first category's row is always printed. A real figure of exactly 0 in row 2 or 3 is
        // hidden the same way as an unset category.
        tvDetails.setText(

                String.format(Locale.US, "%.2f", detail1) + "  " + category[0] +
                        "\n" + ((detail2 == 0) ? "" : str1) +
                        "\n" + ((detail3 == 0) ? "" : str2));


        // Legend rows, for example "Acre = 4000.0"; the value uses Double's default string form.
        final String endCategory1 = category[1] + " = " + cat2Value;
        final String endCategory2 = category[2] + " = " + cat3Value;

        // An unset second or third category prints a single space, so the legend keeps its three
        // lines.
        tvcategoryDetailsEnd.setText(category[0] + " = " + m2value + "\n" +
                ((cat2Value == 1) ? " " : endCategory1) + "\n" +
                ((cat3Value == 1) ? " " : endCategory2) + "\n");

        // When all three values are 1, there are no categories to show, so the figures are hidden
        // and a dialog explains how to set them up.
        if (m2value == 1 && cat2Value == 1 && cat3Value == 1) {
            tvDetails.setVisibility(View.GONE);

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(

                    getString(R.string.CategoryِAlertMessage) + "\n" +

                            getString(R.string.CategoryEditEx)
            ).create();
            builder.show();
        }
    }

    /**
     * Only the category editor asks before leaving, because there back discards unsaved text;
     * result screens close at once.
     */
    @Override
    public void onBackPressed() {
        if (key == 1) {
            android.app.AlertDialog.Builder alertdialog = new android.app.AlertDialog.Builder(this);
            // The negative button has no listener, so it only dismisses the dialog and keeps the
            // editor open.
            alertdialog.setMessage(R.string.ExitWithoutSavingCategories)
                    .setNegativeButton(R.string.titelMassegrn, null)
                    .setPositiveButton(R.string.titelMassegry, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // ResultActivity.super is needed because a bare super inside the
                            // anonymous listener would refer to the listener's own superclass.
                            ResultActivity.super.onBackPressed();
                        }
                    }).create().show();
        } else {
            super.onBackPressed();
        }
    }
}
