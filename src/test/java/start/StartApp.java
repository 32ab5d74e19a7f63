/*
 * Starts the app from its manifest launcher intent and follows each screen that finishes itself to
 * the next activity it started. It stops at the first screen still open after settling, or when
 * nothing further was started. The visible texts of that screen, and of a showing dialog, are
 * printed. Both are drawn into one bitmap, with the dialog centred over the screen, and saved as
 * PNG.
 */
package start;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Assume;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import testsupport.ServerTest;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): the app in Robolectric with the stand-in server. Robolectric creates
 * the manifest's Application; this starts the manifest's launcher activity, follows the screens it
 * opens, prints the one that comes up (activity, visible texts) and saves target/start-screen.png.
 * Runs only with -Doilbuy.start=true.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends ServerTest {
    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        // Without the system property the test is skipped, not failed.
        Assume.assumeTrue(Boolean.getBoolean("oilbuy.start"));
        Application app = RuntimeEnvironment.getApplication();
        // The same intent a home-screen tap would send, so the chain starts where a user's would.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen;
        // Each screen is built from the intent the previous one started, then given 1.5 seconds to
        // settle; a screen that finishes during that time hands over to its next started activity.
        do {
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            screen = Robolectric.buildActivity(c, intent).setup().get();
            settle(1500);
        } while (screen.isFinishing() && (intent = shadowOf(app).getNextStartedActivity()) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a dialog still showing is printed and drawn.
        View top = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
        System.out.println("Application: " + app.getClass().getName());
        System.out.println("Screen: " + screen.getClass().getName() + (top != null ? " with a dialog" : ""));
        printTexts(screen.getWindow().getDecorView());
        if (top != null) printTexts(top);
        View root = screen.getWindow().getDecorView();
        // Bitmap.createBitmap rejects zero sizes, so an unmeasured view still gets a 1×1 bitmap.
        Bitmap shot = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shot);
        root.draw(canvas);
        if (top != null) {
            // Centres the dialog: on a 1080-wide screen a 900-wide dialog is shifted (1080 − 900)
            // / 2 = 90 to the right.
            canvas.translate((root.getWidth() - top.getWidth()) / 2f, (root.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    /**
     * Walks the view tree depth first, skipping any view that isn't shown together with its
     * children. It prints every non-empty TextView, which also covers buttons and edit fields.
     */
    private static void printTexts(View v) {
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("  " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) printTexts(((ViewGroup) v).getChildAt(i));
        }
    }
}
