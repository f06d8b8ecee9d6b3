/*
 * Reads a grid of five rows of three number fields and gets one area per row from
 * CalculateClass.Calculate. It adds the five areas and starts ResultActivity with every row's
 * values and the total. A row with any blank field adds zero and sends zeros. Parsed values and
 * areas live in fields that each Calculate click overwrites in full. Clear empties only the text
 * boxes.
 */
package com.solrebex.calculatearea;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class MoreRibs extends AppCompatActivity {

    /**
     * Latest per-row areas; area1..area5 are summed into the total on each Calculate click.
     */
    double area1, area2, area3, area4, area5;
    /**
     * In xCR the first digit is the column and the second is the row, so x11, x21 and x31 are row
     * 1; the et fields follow the same scheme.
     */
    double x11, x21, x31, x12, x22, x32, x13, x23, x33, x14, x24, x34, x15, x25, x35;
    TextView tvResult;
    EditText et11, et21, et31, et12, et22, et32, et13, et23, et33, et14, et24, et34, et15, et25, et35;

    Button buCalculate, buClear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_more_ribs);
        setTitle(R.string.moreRibs);

        buCalculate = findViewById(R.id.buCalculate);
        buClear = findViewById(R.id.buClear);
        et11 = findViewById(R.id.et1_1);
        et21 = findViewById(R.id.et2_1);
        et31 = findViewById(R.id.et3_1);
        et12 = findViewById(R.id.et1_2);
        et22 = findViewById(R.id.et2_2);
        et32 = findViewById(R.id.et3_2);
        et13 = findViewById(R.id.et1_3);
        et23 = findViewById(R.id.et2_3);
        et33 = findViewById(R.id.et3_3);
        et14 = findViewById(R.id.et1_4);
        et24 = findViewById(R.id.et2_4);
        et34 = findViewById(R.id.et3_4);
        et15 = findViewById(R.id.et1_5);
        et25 = findViewById(R.id.et2_5);
        et35 = findViewById(R.id.et3_5);


        buCalculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvResult = findViewById(R.id.tvResult);


                // A row counts only when all three of its fields are non-empty. For input 3, 4 and
                // "" the row gets area1 = 0 and x11..x31 = 0, so row1 below is {0, 0, 0}.
                if (et11.getText().toString().equals("") || et21.getText().toString().equals("") || et31.getText().toString().equals("")) {
                    x11 = 0;
                    x21 = 0;
                    x31 = 0;
                    area1 = 0;
                } else {
                    // Parsing happens only after the emptiness check, so blank fields never reach
                    // Double.valueOf.
                    // Text such as "." or "-" is not a number, so the row counts 0 like a blank one.
                    try {
                        x11 = Double.valueOf(et11.getText().toString());
                        x21 = Double.valueOf(et21.getText().toString());
                        x31 = Double.valueOf(et31.getText().toString());
                    } catch (NumberFormatException e) {
                        x11 = 0;
                        x21 = 0;
                        x31 = 0;
                    }
                    // Calculate still runs after a parse failure, so the row's area is whatever
                    // Calculate returns for (0, 0, 0), not the literal 0 set in the blank case.
                    area1 = CalculateClass.Calculate(x11, x21, x31);
                }

                // Rows 2 to 5 repeat row 1's blank check, parse fallback and Calculate call on
                // their own fields.
                if (et12.getText().toString().equals("") || et22.getText().toString().equals("") || et32.getText().toString().equals("")) {
                    x12 = 0;
                    x22 = 0;
                    x32 = 0;
                    area2 = 0;
                } else {
                    try {
                        x12 = Double.valueOf(et12.getText().toString());
                        x22 = Double.valueOf(et22.getText().toString());
                        x32 = Double.valueOf(et32.getText().toString());
                    } catch (NumberFormatException e) {
                        x12 = 0;
                        x22 = 0;
                        x32 = 0;
                    }
                    area2 = CalculateClass.Calculate(x12, x22, x32);
                }

                if (et13.getText().toString().equals("") || et23.getText().toString().equals("") || et33.getText().toString().equals("")) {
                    x13 = 0;
                    x23 = 0;
                    x33 = 0;
                    area3 = 0;
                } else {
                    try {
                        x13 = Double.valueOf(et13.getText().toString());
                        x23 = Double.valueOf(et23.getText().toString());
                        x33 = Double.valueOf(et33.getText().toString());
                    } catch (NumberFormatException e) {
                        x13 = 0;
                        x23 = 0;
                        x33 = 0;
                    }
                    area3 = CalculateClass.Calculate(x13, x23, x33);
                }

                if (et14.getText().toString().equals("") || et24.getText().toString().equals("") || et34.getText().toString().equals("")) {
                    x14 = 0;
                    x24 = 0;
                    x34 = 0;
                    area4 = 0;
                } else {
                    try {
                        x14 = Double.valueOf(et14.getText().toString());
                        x24 = Double.valueOf(et24.getText().toString());
                        x34 = Double.valueOf(et34.getText().toString());
                    } catch (NumberFormatException e) {
                        x14 = 0;
                        x24 = 0;
                        x34 = 0;
                    }
                    area4 = CalculateClass.Calculate(x14, x24, x34);
                }

                if (et15.getText().toString().equals("") || et25.getText().toString().equals("") || et35.getText().toString().equals("")) {
                    x15 = 0;
                    x25 = 0;
                    x35 = 0;
                    area5 = 0;
                } else {
                    try {
                        x15 = Double.valueOf(et15.getText().toString());
                        x25 = Double.valueOf(et25.getText().toString());
                        x35 = Double.valueOf(et35.getText().toString());
                    } catch (NumberFormatException e) {
                        x15 = 0;
                        x25 = 0;
                        x35 = 0;
                    }
                    area5 = CalculateClass.Calculate(x15, x25, x35);
                }

                // One array per row, in field order (column 1, 2, 3). rowN is stored under the
                // rib5_N extra.
                double row1[] = new double[3];
                // The arrays hold the parsed or zeroed numbers, not the raw text, so a blank or
                // unparsable row arrives as three zeros.
                row1[0] = x11;
                row1[1] = x21;
                row1[2] = x31;
                double row2[] = new double[3];
                row2[0] = x12;
                row2[1] = x22;
                row2[2] = x32;
                double row3[] = new double[3];
                row3[0] = x13;
                row3[1] = x23;
                row3[2] = x33;
                double row4[] = new double[3];
                row4[0] = x14;
                row4[1] = x24;
                row4[2] = x34;
                double row5[] = new double[3];
                row5[0] = x15;
                row5[1] = x25;
                row5[2] = x35;
                // Example: row areas 6, 0, 10, 0, 0 give res5 = 16.
                final double res5 = area1 + area2 + area3 + area4 + area5;

                // A new Intent is built on every click; MoreRibs does not finish, so it stays
                // under the result screen with its fields still filled.
                Intent i = new Intent(MoreRibs.this, ResultActivity.class);
                // The literal 5 is stored as an int extra, so the receiver must read "key" as an
                // int.
                i.putExtra("key", 5);
                i.putExtra("rib5_1", row1);
                i.putExtra("rib5_2", row2);
                i.putExtra("rib5_3", row3);
                i.putExtra("rib5_4", row4);
                i.putExtra("rib5_5", row5);
                // The total is sent as a double extra, separate from the five row arrays.
                i.putExtra("rib5_result", res5);

                startActivity(i);

            }
        });

        // Only the text is cleared; x and area fields keep their old values until the next
        // Calculate click overwrites every one of them.
        buClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears row by row, three fields each, matching the grid layout.
                et11.setText("");
                et21.setText("");
                et31.setText("");

                et12.setText("");
                et22.setText("");
                et32.setText("");

                et13.setText("");
                et23.setText("");
                et33.setText("");

                et14.setText("");
                et24.setText("");
                et34.setText("");

                et15.setText("");
                et25.setText("");
                et35.setText("");
            }
        });

    }
}
