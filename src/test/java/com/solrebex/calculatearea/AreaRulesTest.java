/*
 * Robolectric tests for the area-rules screen. Each shape's Calculate button must turn the typed
 * values into an area with two decimals, and unusable input must count as zero. The shape menu
 * must show one panel at a time. Every test drives a single started screen through the shared
 * helpers in RibsTest.
 */
package com.solrebex.calculatearea;

import static com.solrebex.calculatearea.RibsTest.text;
import static com.solrebex.calculatearea.RibsTest.type;
import static org.junit.Assert.assertEquals;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AreaRulesTest {

    /**
     * MENU and PANELS are parallel: the button at index i shows the panel at index i, and
     * assertShown relies on that order.
     */
    private static final int[] MENU = {R.id.areaRules_btnSquare_menu, R.id.areaRules_btnRectangle_menu,
            R.id.areaRules_btnTriangle_menu, R.id.areaRules_btnRhomboid_menu, R.id.areaRules_btnParalleogram_menu,
            R.id.areaRules_btnTrapezoid_menu, R.id.areaRules_btnCircle_menu};
    private static final int[] PANELS = {R.id.LlSquareArea, R.id.LlRectangleArea, R.id.LlTriangleArea,
            R.id.LlRhomboidArea, R.id.LlParalleogramArea, R.id.LlTrapezoidArea, R.id.LlCircleArea};

    /** Types the values into the fields, presses Calculate and returns what the result shows. */
    private static String calculate(AreaRules screen, int button, int result, Object... fieldsAndValues) {
        // Arguments alternate between a field id and its text, so an odd count throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < fieldsAndValues.length; i += 2) {
            type(screen, (Integer) fieldsAndValues[i], (String) fieldsAndValues[i + 1]);
        }
        screen.findViewById(button).performClick();
        return text(screen, result);
    }

    @Test
    public void eachShapeGivesItsArea() {
        // One screen serves all seven shapes; each shape has its own field ids, so earlier values
        // do not feed later results.
        AreaRules screen = Robolectric.buildActivity(AreaRules.class).setup().get();
        // Square: 2.5 × 2.5 = 6.25, printed with two decimals.
        assertEquals("6.25", calculate(screen, R.id.areaRules_btnSquare_Calculate, R.id.areaRules_tvSquareResult,
                R.id.etSquarea, "2.5"));
        assertEquals("12.00", calculate(screen, R.id.areaRules_btnRectangle_Calculate,
                R.id.tvareaRules_rectangleResult, R.id.etRectanglea, "3", R.id.etRectangleb, "4"));
        // Triangle: base 4 times height 3, halved, gives 6.
        assertEquals("6.00", calculate(screen, R.id.areaRules_btnTriangle_Calculate, R.id.tvareaRules_TriangleResult,
                R.id.etTriangleB, "4", R.id.etTriangleH, "3"));
        // Rhomboid from its two diagonals: 6 × 8 / 2 = 24.
        assertEquals("24.00", calculate(screen, R.id.areaRules_btnRhomboid_Calculate, R.id.tvareaRules_RhomboidResult,
                R.id.etRhomboidA, "6", R.id.etRhomboidB, "8"));
        assertEquals("15.00", calculate(screen, R.id.areaRules_btnParalleogram_Calculate,
                R.id.tvareaRules_ParalleogramResult, R.id.etParalleogramB, "5", R.id.etParalleogramH, "3"));
        // Trapezoid: (3 + 5) / 2 × 4 = 16.
        assertEquals("16.00", calculate(screen, R.id.areaRules_btnTrapezoid_Calculate,
                R.id.tvareaRules_TrapezoidResult, R.id.etTrapezoidA, "3", R.id.etTrapezoidB, "5",
                R.id.etTrapezoidH, "4"));
        // Circle of radius 2: π × 4 ≈ 12.566, rounded to 12.57.
        assertEquals("12.57", calculate(screen, R.id.areaRules_btnCircle_Calculate, R.id.tvareaRules_CircleResult,
                R.id.etCircleA, "2"));
    }

    @Test
    public void anEmptyFieldOrTextThatIsNoNumberGivesZero() {
        AreaRules screen = Robolectric.buildActivity(AreaRules.class).setup().get();
        // The height field is never typed in this fresh screen, so it stays empty and the whole
        // area becomes 0.00 rather than an error.
        assertEquals("0.00", calculate(screen, R.id.areaRules_btnTrapezoid_Calculate,
                R.id.tvareaRules_TrapezoidResult, R.id.etTrapezoidA, "3", R.id.etTrapezoidB, "5"));
        // A lone dot cannot be parsed as a number and is also taken as zero.
        assertEquals("0.00", calculate(screen, R.id.areaRules_btnSquare_Calculate, R.id.areaRules_tvSquareResult,
                R.id.etSquarea, "."));
    }

    @Test
    public void aMenuButtonShowsOnlyItsPanelAndTurnsWhite() {
        AreaRules screen = Robolectric.buildActivity(AreaRules.class).setup().get();
        // The square panel, index 0, is the one shown when the screen opens.
        assertShown(screen, 0);
        screen.findViewById(MENU[5]).performClick();
        assertShown(screen, 5);
        screen.findViewById(MENU[0]).performClick();
        assertShown(screen, 0);
    }

    private static void assertShown(AreaRules screen, int chosen) {
        int white = screen.getColor(R.color.white);
        int skyblue = screen.getColor(R.color.skyblue);
        for (int i = 0; i < PANELS.length; i++) {
            assertEquals(i == chosen ? View.VISIBLE : View.GONE, screen.findViewById(PANELS[i]).getVisibility());
            // The cast assumes each menu button's background is a plain ColorDrawable; any other
            // drawable would throw ClassCastException.
            int colour = ((ColorDrawable) screen.findViewById(MENU[i]).getBackground()).getColor();
            assertEquals(i == chosen ? white : skyblue, colour);
        }
    }
}
