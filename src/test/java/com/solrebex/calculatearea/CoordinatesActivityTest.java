/*
 * Robolectric tests for the coordinates screen. It takes up to ten points as east and north values
 * and sends edge lengths, perimeter and enclosed area to ResultActivity under key 6. The screen
 * opens with three point rows, and plus and minus in the action bar keep the count between three
 * and ten. The last point is joined back to the first.
 */
package com.solrebex.calculatearea;

import static com.solrebex.calculatearea.RibsTest.resultOf;
import static com.solrebex.calculatearea.RibsTest.text;
import static com.solrebex.calculatearea.RibsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class CoordinatesActivityTest {

    /**
     * Field ids of rows 1 to 10; index i holds point i + 1.
     */
    private static final int[] EAST = {R.id.coordinates_etEast1, R.id.coordinates_etEast2, R.id.coordinates_etEast3,
            R.id.coordinates_etEast4, R.id.coordinates_etEast5, R.id.coordinates_etEast6, R.id.coordinates_etEast7,
            R.id.coordinates_etEast8, R.id.coordinates_etEast9, R.id.coordinates_etEast10};
    private static final int[] NORTH = {R.id.coordinates_etNorth1, R.id.coordinates_etNorth2, R.id.coordinates_etNorth3,
            R.id.coordinates_etNorth4, R.id.coordinates_etNorth5, R.id.coordinates_etNorth6, R.id.coordinates_etNorth7,
            R.id.coordinates_etNorth8, R.id.coordinates_etNorth9, R.id.coordinates_etNorth10};

    /** Types the points into the first rows, each as east then north. */
    static void points(CoordinatesActivity screen, int... coordinates) {
        // Integer division drops a trailing unpaired value. More than ten points would run past
        // the arrays.
        for (int i = 0; i < coordinates.length / 2; i++) {
            type(screen, EAST[i], String.valueOf(coordinates[2 * i]));
            type(screen, NORTH[i], String.valueOf(coordinates[2 * i + 1]));
        }
    }

    static CoordinatesActivity open() {
        // visible() also makes the window visible, so row visibility and the action bar views can
        // be checked.
        return Robolectric.buildActivity(CoordinatesActivity.class).setup().visible().get();
    }

    private static boolean shown(CoordinatesActivity screen, int row) {
        return screen.findViewById(row).getVisibility() == View.VISIBLE;
    }

    @Test
    public void fourPointsGiveEdgesPerimeterAndArea() {
        CoordinatesActivity screen = open();
        ArrayList<View> inActionBar = new ArrayList<>();
        // Exactly one view in the whole window must carry the add-point text.
        screen.getWindow().getDecorView().findViewsWithText(inActionBar, screen.getString(R.string.addPoint),
                View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, inActionBar.size());
        // The rectangle needs a fourth row, since the screen starts with three.
        shadowOf(screen).clickMenuItem(R.id.buttonPlus);
        points(screen, 0, 0, 4, 0, 4, 3, 0, 3);
        screen.findViewById(R.id.buCalculate).performClick();

        ResultActivity result = resultOf(screen, 6);
        assertEquals("Coordinates", text(result, R.id.tvTitle));
        // Edges run 1→2, 2→3, 3→4 and 4→1, giving 4, 3, 4 and 3, so the perimeter is 14.
        assertEquals("Line1= 4.00\nLine2= 3.00\nLine3= 4.00\nLine4= 3.00\nTotal= 14.00", text(result, R.id.tv_lengths));
        // Area of the 4 by 3 rectangle, with three decimals.
        assertEquals("12.000", text(result, R.id.tvResult));
    }

    @Test
    public void theLastPointClosesThePolygonAndARemovedRowNoLongerCounts() {
        CoordinatesActivity screen = open();
        // The three rows shown at the start are enough for the triangle (0,0), (4,0), (0,3).
        points(screen, 0, 0, 4, 0, 0, 3);
        screen.findViewById(R.id.buCalculate).performClick();
        ResultActivity triangle = resultOf(screen, 6);
        // The edge from (4,0) to (0,3) is 5 and the closing edge back to (0,0) is 3; the area is 4
        // × 3 / 2 = 6.
        assertEquals("Line1= 4.00\nLine2= 5.00\nLine3= 3.00\nTotal= 12.00", text(triangle, R.id.tv_lengths));
        assertEquals("6.000", text(triangle, R.id.tvResult));

        shadowOf(screen).clickMenuItem(R.id.buttonPlus);
        shadowOf(screen).clickMenuItem(R.id.buttonPlus);
        points(screen, 0, 0, 4, 0, 4, 3, 2, 5, 0, 3);
        screen.findViewById(R.id.buCalculate).performClick();
        // Shoelace sum for (0,0), (4,0), (4,3), (2,5), (0,3) is 0 + 12 + 14 + 6 + 0 = 32, and half
        // of it is 16.
        assertEquals("16.000", text(resultOf(screen, 6), R.id.tvResult));

        // Removing row 5 also empties its fields, so the point (0,3) drops out.
        shadowOf(screen).clickMenuItem(R.id.buttonMinus);
        assertEquals("", text(screen, R.id.coordinates_etEast5));
        screen.findViewById(R.id.buCalculate).performClick();
        // Without (0,3) the sum is 0 + 12 + 14 + 0 = 26, and half of it is 13.
        assertEquals("13.000", text(resultOf(screen, 6), R.id.tvResult));
    }

    @Test
    public void plusAndMinusStopAtTenAndThreeRows() {
        CoordinatesActivity screen = open();
        // Minus at three rows changes nothing.
        shadowOf(screen).clickMenuItem(R.id.buttonMinus);
        assertEquals(true, shown(screen, R.id.layoutPoint3) && !shown(screen, R.id.layoutPoint4));
        // Eight clicks from three would reach eleven, but the count stops at ten.
        for (int i = 0; i < 8; i++) {
            shadowOf(screen).clickMenuItem(R.id.buttonPlus);
        }
        assertEquals(true, shown(screen, R.id.layoutPoint10));
        // Seven clicks bring the count back to three; the eighth is refused.
        for (int i = 0; i < 8; i++) {
            shadowOf(screen).clickMenuItem(R.id.buttonMinus);
        }
        assertEquals(true, shown(screen, R.id.layoutPoint3) && !shown(screen, R.id.layoutPoint4));
    }

    @Test
    public void anEmptyFieldInAShownRowOrTextThatIsNoNumberIsRefusedAndClearEmptiesEveryField() {
        CoordinatesActivity screen = open();
        shadowOf(screen).clickMenuItem(R.id.buttonPlus);
        // After plus, the fourth row is shown but left empty, so Calculate must refuse.
        points(screen, 0, 0, 4, 0, 4, 3);
        screen.findViewById(R.id.buCalculate).performClick();
        assertEquals(screen.getString(R.string.message), ShadowToast.getTextOfLatestToast());
        // Cleared so the next check cannot pass on the old toast.
        ShadowToast.reset();

        type(screen, R.id.coordinates_etEast4, "0");
        type(screen, R.id.coordinates_etNorth4, "-");
        screen.findViewById(R.id.buCalculate).performClick();
        assertEquals(screen.getString(R.string.message), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());

        // Row 10 is hidden by now, yet Clear must empty it as well.
        type(screen, R.id.coordinates_etEast10, "9");
        screen.findViewById(R.id.buClear).performClick();
        assertEquals("", text(screen, R.id.coordinates_etEast1) + text(screen, R.id.coordinates_etEast10));
    }
}
