/*
 * Robolectric tests for choosing a language. The picker opened from the launcher returns a code,
 * and the launcher stores and applies it. Screens opened later, including after a restart, must
 * then use that language.
 */
package com.solrebex.calculatearea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    /** Picks a language on the picker opened from the launcher and hands its answer back. */
    private MainActivity choose(int button) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnLanguage).performClick();
        // The launcher's request is captured so the picker can be built from the same intent. Its
        // answer is then delivered back through receiveResult, which calls onActivityResult.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        LangActivity picker = Robolectric.buildActivity(LangActivity.class, request.intent).setup().get();
        picker.findViewById(button).performClick();
        shadowOf(main).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return main;
    }

    private static String localeOf(android.app.Activity activity) {
        // Reads the language code of the first locale in the activity's configuration.
        return activity.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    @Test
    public void frenchIsTakenByTheScreensOpenedAfterIt() {
        MainActivity main = choose(R.id.btn_fr);
        main.findViewById(R.id.btnThreeRibs).performClick();
        // Built from the intent the launcher started, as Android would build it.
        ThreeRibs later = Robolectric.buildActivity(ThreeRibs.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("fr", localeOf(later));
    }

    @Test
    public void theChoiceIsKeptForTheNextStart() {
        choose(R.id.btn_fr);
        // A new start begins with the device's language.
        Resources res = RuntimeEnvironment.getApplication().getResources();
        Configuration config = res.getConfiguration();
        config.setLocale(Locale.ENGLISH);
        res.updateConfiguration(config, res.getDisplayMetrics());

        // The restarted launcher can find French only through the code saved in preferences, since
        // the resources were reset to English above.
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("fr", localeOf(restarted));
    }

    @Test
    public void arabicTurnsLayoutsRightToLeft() {
        choose(R.id.btn_ar);
        // Built without the launcher's intent; the locale set on the application's resources alone
        // makes the layout right-to-left.
        ThreeRibs later = Robolectric.buildActivity(ThreeRibs.class).setup().get();
        assertEquals(View.LAYOUT_DIRECTION_RTL, later.getWindow().getDecorView().getLayoutDirection());
    }

    @Test
    public void russianReturnsRuAndBackLeavesThePickerOpen() {
        LangActivity picker = Robolectric.buildActivity(LangActivity.class).setup().get();
        // Back must not close the picker, so the user has to choose.
        picker.onBackPressed();
        assertFalse(picker.isFinishing());
        picker.findViewById(R.id.btn_Russian).performClick();
        // Result code 1 is the same value as RESULT_FIRST_USER, which MainActivity checks.
        assertEquals(1, shadowOf(picker).getResultCode());
        assertEquals("ru", shadowOf(picker).getResultIntent().getStringExtra("lang"));
    }
}
