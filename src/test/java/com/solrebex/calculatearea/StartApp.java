/*
 * Resolves the launch intent from the package manager and builds that activity. It then lets
 * pending main-thread work run, renders the decor view into a bitmap and walks the view tree for
 * texts. It makes no assertions.
 */
package com.solrebex.calculatearea;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as a user opens it: the manifest's launcher activity, in Robolectric as its host.
 * Saves a picture of its window to target/launcher.png and prints the texts that it shows.
 * Run with: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The class name comes from the manifest's launcher entry, so the run follows whichever
        // activity is declared there.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = Robolectric.buildActivity(
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName()), launch).setup().get();
        // Runs messages still queued on the main thread so the window is laid out before it is
        // drawn.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View window = activity.getWindow().getDecorView();
        // Sized to the decor view's laid-out width and height; the NATIVE graphics mode makes draw
        // produce real pixels.
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        // The path is relative to the working directory, and the stream is closed even if compress
        // throws.
        try (FileOutputStream out = new FileOutputStream("target/launcher.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/launcher.png");
        printTexts(window);
    }

    private static void printTexts(View view) {
        // isShown is true only when the view and all its ancestors are visible, so texts in hidden
        // panels are skipped. Buttons are TextViews too, so their labels print.
        if (view instanceof TextView && view.isShown()) {
            System.out.println(((TextView) view).getText());
        }
        // Visits children depth-first, in child order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
