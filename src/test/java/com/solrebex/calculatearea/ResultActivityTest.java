/*
 * Robolectric tests for ResultActivity in its two roles. As the unit editor, opened from the
 * launcher with key 1, it saves up to three named area units. As the result screen, it splits an
 * area into those units. A save is refused when a unit is set after an unused one or a value is no
 * number, and the stored values then stay as they were. The result screen is reached through the
 * coordinates screen with a 100 by 100 square.
 */
package com.solrebex.calculatearea;

import static com.solrebex.calculatearea.RibsTest.fill;
import static com.solrebex.calculatearea.RibsTest.resultOf;
import static com.solrebex.calculatearea.RibsTest.text;
import static com.solrebex.calculatearea.RibsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {

    /**
     * Name and value of each of the three units, in the order save takes its arguments.
     */
    private static final int[] UNIT_FIELDS = {R.id.category1Name, R.id.category1Value, R.id.category2Name,
            R.id.category2Value, R.id.category3Name, R.id.category3Value};

    /** Opens the unit editor from the launcher. */
    private static ResultActivity editor() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnUnits).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(ResultActivity.class, started).setup().get();
    }

    /** Types the names and values of the three units into the editor and saves them. */
    private static ResultActivity save(String... namesAndValues) {
        ResultActivity editor = editor();
        fill(editor, UNIT_FIELDS, namesAndValues);
        editor.findViewById(R.id.buttonSaveCategory).performClick();
        return editor;
    }

    /** The area of a 100 by 100 square, 10000, on the result screen reached from the coordinates screen. */
    private static ResultActivity tenThousand() {
        CoordinatesActivity screen = CoordinatesActivityTest.open();
        // The fourth row is needed for the square's fourth corner.
        shadowOf(screen).clickMenuItem(R.id.buttonPlus);
        CoordinatesActivityTest.points(screen, 0, 0, 100, 0, 100, 100, 0, 100);
        screen.findViewById(R.id.buCalculate).performClick();
        return resultOf(screen, 6);
    }

    @Test
    public void theEditorSavesTheUnitsAndShowsThemAgain() {
        ResultActivity editor = save("Feddan", "4200", "Qirat", "175", "Sahm", "7");
        // A valid save closes the editor and shows the save message.
        assertTrue(editor.isFinishing());
        assertEquals(editor.getString(R.string.save), ShadowToast.getTextOfLatestToast());

        ResultActivity again = editor();
        // Opened again with key 1, only the editing layout is shown, filled from the saved units.
        assertEquals(View.VISIBLE, again.findViewById(R.id.lyEditCategory).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.lyResult).getVisibility());
        assertEquals("Qirat", text(again, R.id.category2Name));
        assertEquals("7", text(again, R.id.category3Value));
    }

    @Test
    public void anAreaIsSplitIntoTheSavedUnits() {
        save("Feddan", "4200", "Qirat", "175", "Sahm", "7");
        ResultActivity result = tenThousand();
        assertEquals("10000.000", text(result, R.id.tvResult));
        // 10000 / 4200 gives 2 whole Feddan and leaves 1600. 1600 / 175 gives 9 whole Qirat and
        // leaves 25. The last unit keeps the fraction: 25 / 7 ≈ 3.571.
        assertEquals("2.00  Feddan\n9.00  Qirat\n3.571  Sahm", text(result, R.id.tv_details));
        // Each saved unit is listed with its value printed as a double.
        assertEquals("Feddan = 4200.0\nQirat = 175.0\nSahm = 7.0\n", text(result, R.id.categoryDetailsEnd));
    }

    @Test
    public void anEmptyValueIsSavedAsAnUnusedUnit() {
        // An empty name and value for units 2 and 3 mark them unused, which is allowed at the end.
        ResultActivity editor = save("Feddan", "4200", "", "", "", "");
        assertTrue(editor.isFinishing());
        ResultActivity result = tenThousand();
        assertEquals(View.VISIBLE, result.findViewById(R.id.tv_details).getVisibility());
        // A single unit keeps the fraction, 10000 / 4200 ≈ 2.38, and the two unused units leave
        // empty lines.
        assertEquals("2.38  Feddan\n\n", text(result, R.id.tv_details));
    }

    @Test
    public void aUnitSetAfterAnUnusedOneIsRefused() {
        ResultActivity editor = save("", "", "Qirat", "175", "", "");
        assertFalse(editor.isFinishing());
        assertEquals(editor.getString(R.string.SaveCategoryToastText), ShadowToast.getTextOfLatestToast());
        // The stored value is still "1", not the refused 175.
        assertEquals("1", ResultActivity.sp.getString("category2Value", ""));

        type(editor, R.id.category1Value, "4200");
        // An unused unit between two set ones is refused as well.
        type(editor, R.id.category2Value, "");
        type(editor, R.id.category3Value, "7");
        editor.findViewById(R.id.buttonSaveCategory).performClick();
        assertFalse(editor.isFinishing());
        // The stored value of unit 1 is still "1", so the valid 4200 was not written either.
        assertEquals("1", ResultActivity.sp.getString("category1Value", ""));
    }

    @Test
    public void aValueThatIsNoNumberIsRefusedAndLaterResultsStillShow() {
        ResultActivity editor = save("Feddan", ".", "", "", "", "");
        assertFalse(editor.isFinishing());
        assertEquals(editor.getString(R.string.unitValueMessage), ShadowToast.getTextOfLatestToast());
        assertEquals("1", ResultActivity.sp.getString("category1Value", ""));
        // The refused save does not stop the total area from showing.
        assertEquals("10000.000", text(tenThousand(), R.id.tvResult));
    }

    @Test
    public void backInTheEditorLeavesOnlyOnYes() {
        ResultActivity editor = editor();
        editor.onBackPressed();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(editor.getString(R.string.ExitWithoutSavingCategories), shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs the work posted by the dialog click before checking whether the editor is
        // finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(editor.isFinishing());

        editor.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void withNoUnitSetADialogAsksForThem() {
        ResultActivity result = tenThousand();
        // No unit has been saved in this test, so the split is hidden and a dialog asks for units.
        assertEquals(View.GONE, result.findViewById(R.id.tv_details).getVisibility());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        // The message is the two strings joined by a newline.
        assertEquals(result.getString(R.string.CategoryِAlertMessage) + "\n" + result.getString(R.string.CategoryEditEx),
                message);
    }
}
