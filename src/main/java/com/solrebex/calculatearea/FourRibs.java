/*
 * Reads four side values and a diagonal, computes a result from them, and opens ResultActivity
 * with every input and the result. The calculate button requires all five fields to be non-empty
 * and numeric before calculation runs. The change button flips the shared direction flag, which
 * calculation reads to choose how the sides are paired and which is also sent along with the
 * result. The clear button empties the inputs but leaves direction and the picture's rotation
 * unchanged.
 */
package com.solrebex.calculatearea;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Four-sided figure: four side values and the diagonal are combined through
 * CalculateClass.Calculate, and the result is passed to ResultActivity under "key" 4.
 */
public class FourRibs extends AppCompatActivity {

    Button buCalculate, buChange, buClear;
    EditText etA, etB, etC, etD, etX;
    /**
     * Starts true, and only the change button flips it, so an even number of presses restores the
     * starting pairing.
     */
    boolean direction = true;
    /**
     * These hold the last parsed inputs between presses. A parse failure can leave some of them
     * updated and others stale, but calculation then does not run.
     */
    double x1, x2, x3, x4, diagonal;
    double result;
    TextView tvResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_four_ribs);
        setTitle(R.string.fourRibs);
        buCalculate = findViewById(R.id.buCalculate);
        buChange = findViewById(R.id.buChange);
        buClear = findViewById(R.id.buClear);
        final ImageView img = findViewById(R.id.imageView);
        etA = findViewById(R.id.et1);
        etB = findViewById(R.id.et2);
        etC = findViewById(R.id.et3);
        etD = findViewById(R.id.et4);
        etX = findViewById(R.id.etx);
        tvResult = findViewById(R.id.tvResult);
        buCalculate.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("DefaultLocale")
            @Override
            public void onClick(View v) {
                // A field of only spaces passes this test but fails Double.valueOf after trimming,
                // so it reaches the same message through the catch below.
                if (etA.getText().toString().equals("") ||
                        etB.getText().toString().equals("") ||
                        etC.getText().toString().equals("") ||
                        etD.getText().toString().equals("") ||
                        etX.getText().toString().equals("")) {
                    Toast.makeText(FourRibs.this, getString(R.string.message), Toast.LENGTH_LONG).show();
                } else {
                    // Input such as "." or "-" is not a number; treat it like a missing value
                    try {
                        x1 = Double.valueOf(etA.getText().toString());
                        x2 = Double.valueOf(etB.getText().toString());
                        x3 = Double.valueOf(etC.getText().toString());
                        x4 = Double.valueOf(etD.getText().toString());
                        diagonal = Double.valueOf(etX.getText().toString());
                    } catch (NumberFormatException e) {
                        Toast.makeText(FourRibs.this, getString(R.string.message), Toast.LENGTH_LONG).show();
                        return;
                    }
                    // Reached only when all five values parsed; calculation then starts
                    // ResultActivity itself.
                    calculation();
                }
            }
        });
        buChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rotation is relative to the current angle, so presses alternate between +90 and
                // -90. An angle of 0 goes to 90 and back to 0, keeping the picture in step with
                // the flag.
                if (direction) {
                    direction = false;
                    img.setRotation(img.getRotation() + 90);
                } else {
                    direction = true;
                    img.setRotation(img.getRotation() - 90);
                }
            }
        });
        buClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etA.setText("");
                etB.setText("");
                etC.setText("");
                etD.setText("");
                etX.setText("");
            }
        });
    }

    /**
     * The direction decides how the four sides are paired. When true, (x2, x3) and (x1, x4) are
     * paired; when false, (x1, x2) and (x3, x4). Each pair goes to CalculateClass.Calculate with
     * the diagonal, and the two results are added.
     */
    private void calculation() {
        if (direction) {
            result = CalculateClass.Calculate(diagonal, x2, x3) + CalculateClass.Calculate(diagonal, x1, x4);
            goToResultActivity();
        } else {
            result = CalculateClass.Calculate(diagonal, x1, x2) + CalculateClass.Calculate(diagonal, x3, x4);
            goToResultActivity();
        }
    }

    private void goToResultActivity() {
        Intent intent = new Intent(this, ResultActivity.class);
        intent.putExtra("key", 4);
        intent.putExtra("rib4_1", x1);
        intent.putExtra("rib4_2", x2);
        intent.putExtra("rib4_3", x3);
        intent.putExtra("rib4_4", x4);
        intent.putExtra("rib4_x", diagonal);
        // The pairing flag is sent with the result, so the pairing used travels along with it.
        intent.putExtra("rib4_direction", direction);
        intent.putExtra("rib4_result", result);
        startActivity(intent);
    }

}
