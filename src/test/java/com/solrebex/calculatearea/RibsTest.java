/*
 * Robolectric tests for the side-length screens: three sides of a triangle, four sides plus a
 * diagonal, and several triangles summed. A valid Calculate starts ResultActivity with key 3, 4 or
 * 5 and the sides it used. Refused input shows a toast and starts nothing. The static helpers here
 * are imported by the other test classes.
 */
package com.solrebex.calculatearea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RibsTest {

    /**
     * The cast assumes the id names an EditText; any other view throws ClassCastException.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Types each value into the field at the same place. */
    static void fill(Activity activity, int[] fields, String... values) {
        // Fewer values than fields leave the rest untouched; more values than fields throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < values.length; i++) {
            type(activity, fields[i], values[i]);
        }
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Builds the ResultActivity that the screen has just started, from its intent. */
    static ResultActivity resultOf(Activity screen, int key) {
        // Takes the intent off Robolectric's queue of started activities, so each call sees the
        // next one.
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), started.getComponent().getClassName());
        // A missing key reads as 0 and fails for every key the screens send.
        assertEquals(key, started.getIntExtra("key", 0));
        return Robolectric.buildActivity(ResultActivity.class, started).setup().get();
    }

    @Test
    public void threeSidesReachTheResultScreen() {
        ThreeRibs screen = Robolectric.buildActivity(ThreeRibs.class).setup().get();
        fill(screen, new int[] {R.id.et1, R.id.et2, R.id.et3}, "3", "4", "5");
        screen.findViewById(R.id.buCalculate).performClick();
        // Heron's formula: half perimeter 6, area √(6 × 3 × 2 × 1) = 6.
        assertEquals("6.000", text(screen, R.id.tvResult));

        ResultActivity result = resultOf(screen, 3);
        assertEquals(result.getString(R.string.threeRibs), text(result, R.id.tvTitle));
        // Sides are passed on as doubles and joined with " || ".
        assertEquals("3.0 || 4.0 || 5.0", text(result, R.id.tv_lengths));
        assertEquals("6.000", text(result, R.id.tvResult));

        screen.findViewById(R.id.buClear).performClick();
        assertEquals("", text(screen, R.id.et1) + text(screen, R.id.et2) + text(screen, R.id.et3));
    }

    @Test
    public void threeSidesRefuseAnEmptyFieldOrTextThatIsNoNumber() {
        ThreeRibs screen = Robolectric.buildActivity(ThreeRibs.class).setup().get();
        type(screen, R.id.et1, "3");
        type(screen, R.id.et2, "4");
        screen.findViewById(R.id.buCalculate).performClick();
        // The third side is still empty, so the screen refuses.
        assertEquals(screen.getString(R.string.message), ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();

        type(screen, R.id.et3, ".");
        screen.findViewById(R.id.buCalculate).performClick();
        assertEquals(screen.getString(R.string.message), ShadowToast.getTextOfLatestToast());
        // Neither refused attempt started a screen.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void fourSidesGiveTheSameAreaForEitherDiagonal() {
        FourRibs screen = Robolectric.buildActivity(FourRibs.class).setup().get();
        // Sides 3, 4, 3, 4 with diagonal 5 form two 3-4-5 triangles of area 6 each, 12 in all.
        fill(screen, new int[] {R.id.et1, R.id.et2, R.id.et3, R.id.et4, R.id.etx}, "3", "4", "3", "4", "5");
        screen.findViewById(R.id.buCalculate).performClick();
        assertEquals("12.000", text(resultOf(screen, 4), R.id.tvResult));

        // Change rotates the picture by 90 degrees. With these sides both triangles are again 3,
        // 4, 5, so the area stays 12.
        screen.findViewById(R.id.buChange).performClick();
        assertEquals(90f, screen.findViewById(R.id.imageView).getRotation(), 0);
        screen.findViewById(R.id.buCalculate).performClick();
        ResultActivity result = resultOf(screen, 4);
        assertEquals("12.000", text(result, R.id.tvResult));
        // One line per triangle.
        assertEquals("3.0 || 4.0 || 5.0\n3.0 || 4.0 || 5.0", text(result, R.id.tv_lengths));

        screen.findViewById(R.id.buChange).performClick();
        // A second click turns the picture back, so Change toggles between two positions.
        assertEquals(0f, screen.findViewById(R.id.imageView).getRotation(), 0);
    }

    @Test
    public void fourSidesRefuseAnEmptyFieldOrTextThatIsNoNumberAndClearEmptiesAll() {
        FourRibs screen = Robolectric.buildActivity(FourRibs.class).setup().get();
        int[] fields = {R.id.et1, R.id.et2, R.id.et3, R.id.et4};
        for (int field : fields) {
            type(screen, field, "3");
        }
        // All four sides are set but the diagonal is empty.
        screen.findViewById(R.id.buCalculate).performClick();
        assertEquals(screen.getString(R.string.message), ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();

        type(screen, R.id.etx, ".");
        screen.findViewById(R.id.buCalculate).performClick();
        assertEquals(screen.getString(R.string.message), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());

        screen.findViewById(R.id.buClear).performClick();
        // Only the four sides are checked here, not the diagonal.
        for (int field : fields) {
            assertEquals("", text(screen, field));
        }
    }

    @Test
    public void moreTrianglesAreSummedAndARowPartlyEmptyOrNoNumberCountsZero() {
        MoreRibs screen = Robolectric.buildActivity(MoreRibs.class).setup().get();
        fill(screen, new int[] {R.id.et1_1, R.id.et2_1, R.id.et3_1, R.id.et1_2, R.id.et2_2, R.id.et3_2, R.id.et1_3,
                R.id.et1_4, R.id.et2_4, R.id.et3_4}, "3", "4", "5", "5", "5", "6", "7", "3", "4", "-");
        screen.findViewById(R.id.buCalculate).performClick();

        ResultActivity result = resultOf(screen, 5);
        assertEquals("18.000", text(result, R.id.tvResult));
        String[] lines = text(result, R.id.tv_lengths).split("\n");
        assertEquals("3.0 || 4.0 || 5.0", lines[0]);
        assertEquals("5.0 || 5.0 || 6.0", lines[1]);
        // Row 3 has only one side and row 4 has "-" as a side, so both count as three zeros.
        assertEquals("0.0 || 0.0 || 0.0", lines[2]);
        assertEquals("0.0 || 0.0 || 0.0", lines[3]);

        screen.findViewById(R.id.buClear).performClick();
        assertEquals("", text(screen, R.id.et1_1) + text(screen, R.id.et1_3));
    }
}
