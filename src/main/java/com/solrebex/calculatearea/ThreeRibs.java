/*
 * Reads three numbers from text fields and checks that none is empty or unparseable. It passes
 * them to CalculateClass.Calculate, shows the result rounded to three decimals, and opens
 * ResultActivity with the inputs and the result as extras. The clear button empties the three
 * input fields.
 */
package com.solrebex.calculatearea;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class ThreeRibs extends AppCompatActivity {
    EditText etA, etB, etC;
    TextView tvResult;
    Button buCalculate, buClear;
    /**
     * Hold the most recently parsed inputs; the click handler writes them before copying them into
     * the intent.
     */
    double x1, x2, x3;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_three_ribs);
        setTitle(R.string.threeRibs);
        buCalculate = findViewById(R.id.buCalculate);
        buClear = findViewById(R.id.buClear);
        etA = findViewById(R.id.et1);
        etB = findViewById(R.id.et2);
        etC = findViewById(R.id.et3);
        tvResult = findViewById(R.id.tvResult);
        buCalculate.setOnClickListener(new Button.OnClickListener(){
            @SuppressLint("DefaultLocale")
            public void onClick(View v) {
                // Whitespace-only text passes this check, but Double.valueOf trims it to nothing
                // and throws, so the catch below shows the same toast.
                if (etA.getText().toString().equals("") || etB.getText().toString().equals("") || etC.getText().toString().equals("")) {
                    Toast.makeText(ThreeRibs.this, getString(R.string.message), Toast.LENGTH_LONG).show();
                    tvResult.setText("");
                } else {
                    // Input such as "." or "-" is not a number; treat it like a missing value
                    try {
                        x1 = Double.valueOf(etA.getText().toString());
                        x2 = Double.valueOf(etB.getText().toString());
                        x3 = Double.valueOf(etC.getText().toString());
                    } catch (NumberFormatException e) {
                        Toast.makeText(ThreeRibs.this, getString(R.string.message), Toast.LENGTH_LONG).show();
                        tvResult.setText("");
                        // Returning here skips the calculation and navigation, but any fields
                        // parsed before the failure have already overwritten their x values.
                        return;
                    }
                    Intent intent = new Intent(ThreeRibs.this, ResultActivity.class);
                    double result = CalculateClass.Calculate(x1, x2, x3);
                    // Uses the default locale, so 2.5 shows as "2.500" or, in some locales,
                    // "2,500".
                    tvResult.setText(String.format("%.3f", result));
                    // ResultActivity receives the integer 3 under "key", along with the three
                    // inputs and the result as double extras.
                    intent.putExtra("key", 3);
                    intent.putExtra("rib3_1", x1);
                    intent.putExtra("rib3_2", x2);
                    intent.putExtra("rib3_3", x3);
                    intent.putExtra("rib3_Result", result);
                    startActivity(intent);
                }
            }
        });
        buClear.setOnClickListener(new Button.OnClickListener(){
            public void onClick(View v) {
                // Only the inputs are cleared; tvResult keeps the last result.
                etA.setText("");
                etB.setText("");
                etC.setText("");
            }
        });
    }
}
