/*
 * Collects east and north coordinates for between three and ten points and hands them to
 * ResultActivity. The counter field records how many point rows are in use. The options menu
 * raises or lowers it, either showing the next row or hiding, clearing and zeroing the last one.
 * Pressing calculate checks that every field of the rows in use holds text. goToResultActivity
 * then parses those fields into arrE and arrN and starts ResultActivity with both arrays and the
 * counter. The clear button empties all twenty fields without changing the counter or which rows
 * are visible.
 */
package com.solrebex.calculatearea;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Points one to three are always in use; the rows for points four to ten are tied to the counter
 * through llp4 to llp10.
 */
public class CoordinatesActivity extends AppCompatActivity {

    Button buCalculate, buClear;
    /**
     * Fields come in pairs: eteK holds the east value and etnK the north value of point K, with K
     * from 1 to 10, and pair K fills index K-1 of arrE and arrN.
     */
    EditText ete1, etn1, ete2, etn2, ete3, etn3, ete4, etn4, ete5, etn5, ete6, etn6, ete7, etn7, ete8, etn8, ete9, etn9, ete10, etn10;
    /**
     * llpK wraps the row of point K; points 1 to 3 have no row handle here because this class
     * never hides them.
     */
    LinearLayout llp4, llp5, llp6, llp7, llp8, llp9, llp10;
    /**
     * Sized for the ten-point maximum. Only indices below counter hold parsed input, and every
     * index at counter or above stays 0. An index is written only while counter exceeds it, and
     * the minus item zeroes it when counter drops back to it. The whole array is sent, so the
     * receiver needs pointCounter to know how many entries are points.
     */
    double[] arrE = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    double[] arrN = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    /**
     * Number of points in use, kept between 3 and 10 by the guards in onOptionsItemSelected.
     */
    int counter = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coordinates);
        setTitle(R.string.Coordinates);
        buCalculate = findViewById(R.id.buCalculate);
        buClear = findViewById(R.id.buClear);
        ete1 = findViewById(R.id.coordinates_etEast1);
        ete2 = findViewById(R.id.coordinates_etEast2);
        ete3 = findViewById(R.id.coordinates_etEast3);
        ete4 = findViewById(R.id.coordinates_etEast4);
        ete5 = findViewById(R.id.coordinates_etEast5);
        ete6 = findViewById(R.id.coordinates_etEast6);
        ete7 = findViewById(R.id.coordinates_etEast7);
        ete8 = findViewById(R.id.coordinates_etEast8);
        ete9 = findViewById(R.id.coordinates_etEast9);
        ete10 = findViewById(R.id.coordinates_etEast10);
        etn1 = findViewById(R.id.coordinates_etNorth1);
        etn2 = findViewById(R.id.coordinates_etNorth2);
        etn3 = findViewById(R.id.coordinates_etNorth3);
        etn4 = findViewById(R.id.coordinates_etNorth4);
        etn5 = findViewById(R.id.coordinates_etNorth5);
        etn6 = findViewById(R.id.coordinates_etNorth6);
        etn7 = findViewById(R.id.coordinates_etNorth7);
        etn8 = findViewById(R.id.coordinates_etNorth8);
        etn9 = findViewById(R.id.coordinates_etNorth9);
        etn10 = findViewById(R.id.coordinates_etNorth10);
        llp4 = findViewById(R.id.layoutPoint4);
        llp5 = findViewById(R.id.layoutPoint5);
        llp6 = findViewById(R.id.layoutPoint6);
        llp7 = findViewById(R.id.layoutPoint7);
        llp8 = findViewById(R.id.layoutPoint8);
        llp9 = findViewById(R.id.layoutPoint9);
        llp10 = findViewById(R.id.layoutPoint10);
        // The calculate handler only checks for empty text; parsing and parse failures are left to
        // goToResultActivity.
        buCalculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is one case per counter value, and case K tests the east and north fields
                // of points 1 to K; since counter never leaves 3 to 10, no value falls outside the
                // cases. Example: with counter 4, a blank etn4 shows the message, while fields of
                // rows 5 to 10 are not looked at.
                switch (counter) {
                    case 3:
                        if (ete1.getText().toString().equals("") || etn1.getText().toString().equals("") || ete2.getText().toString().equals("") || etn2.getText().toString().equals("") || ete3.getText().toString().equals("") || etn3.getText().toString().equals(""))
                            emptyValue();
                        else
                            goToResultActivity();
                        break;
                    case 4:
                        if (ete1.getText().toString().equals("") || etn1.getText().toString().equals("") || ete2.getText().toString().equals("") || etn2.getText().toString().equals("") || ete3.getText().toString().equals("") || etn3.getText().toString().equals("") || ete4.getText().toString().equals("") || etn4.getText().toString().equals(""))
                            emptyValue();
                        else
                            goToResultActivity();
                        break;
                    case 5:
                        if (ete1.getText().toString().equals("") || etn1.getText().toString().equals("") || ete2.getText().toString().equals("") || etn2.getText().toString().equals("") || ete3.getText().toString().equals("") || etn3.getText().toString().equals("") || ete4.getText().toString().equals("") || etn4.getText().toString().equals("") || ete5.getText().toString().equals("") || etn5.getText().toString().equals(""))
                            emptyValue();
                        else
                            goToResultActivity();
                        break;
                    case 6:
                        if (ete1.getText().toString().equals("") || etn1.getText().toString().equals("") || ete2.getText().toString().equals("") || etn2.getText().toString().equals("") || ete3.getText().toString().equals("") || etn3.getText().toString().equals("") || ete4.getText().toString().equals("") || etn4.getText().toString().equals("") || ete5.getText().toString().equals("") || etn5.getText().toString().equals("") || ete6.getText().toString().equals("") || etn6.getText().toString().equals(""))
                            emptyValue();
                        else
                            goToResultActivity();
                        break;
                    case 7:
                        if (ete1.getText().toString().equals("") || etn1.getText().toString().equals("") || ete2.getText().toString().equals("") || etn2.getText().toString().equals("") || ete3.getText().toString().equals("") || etn3.getText().toString().equals("") || ete4.getText().toString().equals("") || etn4.getText().toString().equals("") || ete5.getText().toString().equals("") || etn5.getText().toString().equals("") || ete6.getText().toString().equals("") || etn6.getText().toString().equals("") || ete7.getText().toString().equals("") || etn7.getText().toString().equals(""))
                            emptyValue();
                        else
                            goToResultActivity();
                        break;
                    case 8:
                        if (ete1.getText().toString().equals("") || etn1.getText().toString().equals("") || ete2.getText().toString().equals("") || etn2.getText().toString().equals("") || ete3.getText().toString().equals("") || etn3.getText().toString().equals("") || ete4.getText().toString().equals("") || etn4.getText().toString().equals("") || ete5.getText().toString().equals("") || etn5.getText().toString().equals("") || ete6.getText().toString().equals("") || etn6.getText().toString().equals("") || ete7.getText().toString().equals("") || etn7.getText().toString().equals("") || ete8.getText().toString().equals("") || etn8.getText().toString().equals(""))
                            emptyValue();
                        else
                            goToResultActivity();
                        break;
                    case 9:
                        if (ete1.getText().toString().equals("") || etn1.getText().toString().equals("") || ete2.getText().toString().equals("") || etn2.getText().toString().equals("") || ete3.getText().toString().equals("") || etn3.getText().toString().equals("") || ete4.getText().toString().equals("") || etn4.getText().toString().equals("") || ete5.getText().toString().equals("") || etn5.getText().toString().equals("") || ete6.getText().toString().equals("") || etn6.getText().toString().equals("") || ete7.getText().toString().equals("") || etn7.getText().toString().equals("") || ete8.getText().toString().equals("") || etn8.getText().toString().equals("") || ete9.getText().toString().equals("") || etn9.getText().toString().equals(""))
                            emptyValue();
                        else
                            goToResultActivity();
                        break;
                    case 10:
                        if (ete1.getText().toString().equals("") || etn1.getText().toString().equals("") || ete2.getText().toString().equals("") || etn2.getText().toString().equals("") || ete3.getText().toString().equals("") || etn3.getText().toString().equals("") || ete4.getText().toString().equals("") || etn4.getText().toString().equals("") || ete5.getText().toString().equals("") || etn5.getText().toString().equals("") || ete6.getText().toString().equals("") || etn6.getText().toString().equals("") || ete7.getText().toString().equals("") || etn7.getText().toString().equals("") || ete8.getText().toString().equals("") || etn8.getText().toString().equals("") || ete9.getText().toString().equals("") || etn9.getText().toString().equals("") || ete10.getText().toString().equals("") || etn10.getText().toString().equals(""))
                            emptyValue();
                        else
                            goToResultActivity();
                        break;
                }
            }
        });
        // Clears every field, including those of hidden rows, but leaves counter, row visibility
        // and the arrays as they are; array entries below counter are overwritten at the next
        // successful calculation.
        buClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ete1.setText("");
                ete2.setText("");
                ete3.setText("");
                ete4.setText("");
                ete5.setText("");
                ete6.setText("");
                ete7.setText("");
                ete8.setText("");
                ete9.setText("");
                ete10.setText("");
                etn1.setText("");
                etn2.setText("");
                etn3.setText("");
                etn4.setText("");
                etn5.setText("");
                etn6.setText("");
                etn7.setText("");
                etn8.setText("");
                etn9.setText("");
                etn10.setText("");
            }
        });
    }

    /**
     * Shown when any required field for the current counter is empty or not a number.
     */
    private void emptyValue() {
        // The same message is shown for blank fields and for text that fails to parse.
        Toast.makeText(this, getString(R.string.message), Toast.LENGTH_LONG).show();
    }

    private void goToResultActivity() {
        // Text such as "." or "-" is not a number; it gets the same message as an empty field.
        try {
            // Double.valueOf trims surrounding whitespace and accepts forms such as "1e3" or
            // "-2.5". A field holding only spaces therefore passes the empty check in onClick but
            // throws here once trimmed. A failure on any field stops the launch even if earlier
            // array entries were already written.
            arrE[0] = Double.valueOf(ete1.getText().toString());
            arrE[1] = Double.valueOf(ete2.getText().toString());
            arrE[2] = Double.valueOf(ete3.getText().toString());
            arrN[0] = Double.valueOf(etn1.getText().toString());
            arrN[1] = Double.valueOf(etn2.getText().toString());
            arrN[2] = Double.valueOf(etn3.getText().toString());
            // Each guard adds one more point, so with counter 6 the blocks for points 4, 5 and 6
            // run and the arrays are filled at indices 0 to 5.
            if (counter > 3) {
                arrE[3] = Double.valueOf(ete4.getText().toString());
                arrN[3] = Double.valueOf(etn4.getText().toString());
            }
            if (counter > 4) {
                arrE[4] = Double.valueOf(ete5.getText().toString());
                arrN[4] = Double.valueOf(etn5.getText().toString());
            }
            if (counter > 5) {
                arrE[5] = Double.valueOf(ete6.getText().toString());
                arrN[5] = Double.valueOf(etn6.getText().toString());
            }
            if (counter > 6) {
                arrE[6] = Double.valueOf(ete7.getText().toString());
                arrN[6] = Double.valueOf(etn7.getText().toString());
            }
            if (counter > 7) {
                arrE[7] = Double.valueOf(ete8.getText().toString());
                arrN[7] = Double.valueOf(etn8.getText().toString());
            }
            if (counter > 8) {
                arrE[8] = Double.valueOf(ete9.getText().toString());
                arrN[8] = Double.valueOf(etn9.getText().toString());
            }
            if (counter > 9) {
                arrE[9] = Double.valueOf(ete10.getText().toString());
                arrN[9] = Double.valueOf(etn10.getText().toString());
            }
        } catch (NumberFormatException e) {
            // Returning here means no Intent is built, so ResultActivity is not started with a
            // partly parsed set.
            emptyValue();
            return;
        }
        Intent intent = new Intent(this, ResultActivity.class);
        // The value 6 under "key" marks these extras as coming from this screen; FourRibs sends 4
        // with its own extras.
        intent.putExtra("key", 6);
        // Both arrays are sent in full, ten entries each; pointCounter tells how many leading
        // entries are points, and the rest are 0.
        intent.putExtra("arrE", arrE);
        intent.putExtra("arrN", arrN);
        intent.putExtra("pointCounter", counter);
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu holding the plus and minus items handled in onOptionsItemSelected;
        // returning true lets the menu be shown.
        getMenuInflater().inflate(R.menu.activity_coordinates_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.buttonPlus) {
            // At 10 the plus item does nothing, so counter never exceeds the ten field pairs and
            // array slots.
            if (counter < 10) {
                counter++;
                // After the increment, counter equals the number of the newly added point, so 3
                // becomes 4 and llp4 is shown. If that row was removed earlier, the minus item
                // left its fields empty.
                switch (counter) {
                    case 4:
                        llp4.setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        llp5.setVisibility(View.VISIBLE);
                        break;
                    case 6:
                        llp6.setVisibility(View.VISIBLE);
                        break;
                    case 7:
                        llp7.setVisibility(View.VISIBLE);
                        break;
                    case 8:
                        llp8.setVisibility(View.VISIBLE);
                        break;
                    case 9:
                        llp9.setVisibility(View.VISIBLE);
                        break;
                    case 10:
                        llp10.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }
        if (id == R.id.buttonMinus) {
            // At 3 the minus item does nothing, which keeps the three points that every calculate
            // check requires.
            if (counter > 3) {
                counter--;
                // After the decrement, counter equals the zero-based index of the removed point.
                // For example, 4 drops to 3, so row 4 is hidden, ete4 and etn4 are emptied, and
                // arrE[3] and arrN[3] are reset to 0. Zeroing keeps the rule that array entries at
                // counter and above are 0.
                switch (counter) {
                    case 3:
                        ete4.setText("");
                        etn4.setText("");
                        llp4.setVisibility(View.GONE);
                        arrE[3] = 0;
                        arrN[3] = 0;
                        break;
                    case 4:
                        ete5.setText("");
                        etn5.setText("");
                        llp5.setVisibility(View.GONE);
                        arrE[4] = 0;
                        arrN[4] = 0;
                        break;
                    case 5:
                        ete6.setText("");
                        etn6.setText("");
                        llp6.setVisibility(View.GONE);
                        arrE[5] = 0;
                        arrN[5] = 0;
                        break;
                    case 6:
                        ete7.setText("");
                        etn7.setText("");
                        llp7.setVisibility(View.GONE);
                        arrE[6] = 0;
                        arrN[6] = 0;
                        break;
                    case 7:
                        ete8.setText("");
                        etn8.setText("");
                        llp8.setVisibility(View.GONE);
                        arrE[7] = 0;
                        arrN[7] = 0;
                        break;
                    case 8:
                        ete9.setText("");
                        etn9.setText("");
                        llp9.setVisibility(View.GONE);
                        arrE[8] = 0;
                        arrN[8] = 0;
                        break;
                    case 9:
                        ete10.setText("");
                        etn10.setText("");
                        llp10.setVisibility(View.GONE);
                        arrE[9] = 0;
                        arrN[9] = 0;
                        break;
                }
            }
        }
        // Both menu branches fall through to the superclass call, which supplies the return value.
        return super.onOptionsItemSelected(item);
    }
}
