/*
 * Robolectric test that every launcher button starts its screen and that each screen can be built
 * from the intent it was given.
 */
package com.solrebex.calculatearea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    @SuppressWarnings("unchecked")
    public void eachButtonOpensItsScreen() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(main);
        // buttons and screens are parallel arrays. The units button is last, so started ends on
        // its intent.
        int[] buttons = {R.id.btnThreeRibs, R.id.btnFourRibs, R.id.btnMoreRibs, R.id.btnCoordinates,
                R.id.btnAreaRules, R.id.btnUnits};
        Class<?>[] screens = {ThreeRibs.class, FourRibs.class, MoreRibs.class, CoordinatesActivity.class,
                AreaRules.class, ResultActivity.class};
        Intent started = null;
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            // Taking the next started intent also removes it from the queue, so each click is read
            // on its own.
            started = shadow.getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // Building the screen from the real intent checks that it starts without throwing.
            assertNotNull(Robolectric.buildActivity((Class<? extends Activity>) screens[i], started).setup().get());
        }
        // Only the units button adds the key extra, 1, which opens ResultActivity as the unit
        // editor.
        assertEquals(1, started.getIntExtra("key", 0));

        main.findViewById(R.id.btnLanguage).performClick();
        ShadowActivity.IntentForResult forResult = shadow.getNextStartedActivityForResult();
        // The language picker is started for a result with request code 1.
        assertEquals(1, forResult.requestCode);
        assertEquals(LangActivity.class.getName(), forResult.intent.getComponent().getClassName());
        assertNotNull(Robolectric.buildActivity(LangActivity.class, forResult.intent).setup().get());
    }
}
