/*
 * Starts the local ApiServer, then follows the app's chain of screens from the launcher: each is
 * built, set up and given time to settle, and if it is finishing, the intent it started is
 * followed next. The last screen still open is drawn onto one bitmap, and every dialog still
 * showing is drawn over it behind a dim layer. Visible texts are printed as each window is drawn,
 * and the server is stopped in finally whatever happens.
 */
package com.melsalio.recovery;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melsalio.recovery.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * The run example, not a test: surefire's default includes skip it, `mvn -q test -Dtest=AppRun`
 * runs it. It does the host's part: starts the server stand-in (which sets api.base), starts the
 * manifest's launcher activity (and whatever that one hands on to), lets it settle, prints the
 * texts on the screen and writes the screen to target/AppRun.png with Robolectric's native
 * graphics.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppRun {

    @Test
    public void run() throws Exception {
        // Started before the app, so requests made during the first onCreate already reach it.
        ApiServer server = ApiServer.start();
        try {
            Context app = RuntimeEnvironment.getApplication();
            // The launcher intent declared in the manifest, or null when there is none.
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity activity = null;
            while (intent != null) {
                // The class is loaded by name, so any screen the chain reaches can be built
                // without naming its type here.
                Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                // setup drives create, start, resume and making the window visible, so the screen
                // is laid out before it settles.
                activity = Robolectric.buildActivity(screen, intent).setup().get();
                settle();
                // Only a finishing screen is followed, such as one that starts the next and
                // closes; a screen that stays open ends the chain even if it started another.
                intent = activity.isFinishing() ? shadowOf(activity).getNextStartedActivity() : null;
            }
            System.out.println("Screen: " + activity.getClass().getSimpleName());
            View decor = activity.getWindow().getDecorView();
            // setup has already laid out the decor, so its size comes from the qualifiers: 360 ×
            // 640 dp at xhdpi is 720 × 1280 px.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            draw(canvas, decor);
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing()) {
                    System.out.println("Dialog:");
                    // A translucent black layer dims everything drawn so far before the dialog's
                    // window is drawn over it.
                    canvas.drawColor(0x99000000);
                    draw(canvas, dialog.getWindow().getDecorView());
                }
            }
            // The path is relative to the working directory, and FileOutputStream fails if the
            // target folder does not exist.
            File png = new File("target", "AppRun.png");
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture: " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    /** Five seconds of the app's clock, with time for the server's answers to come in. */
    private static void settle() throws InterruptedException {
        // Each of the 100 rounds sleeps 20 ms of real time for background threads, then advances
        // the paused main looper by 50 ms: that is five seconds of app time in about two real
        // seconds.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Draws a window centred on the canvas and prints its visible texts. */
    private static void draw(Canvas canvas, View window) {
        canvas.save();
        // Centres a smaller window such as a dialog; a full-screen decor gets an offset of zero.
        canvas.translate((canvas.getWidth() - window.getWidth()) / 2f, (canvas.getHeight() - window.getHeight()) / 2f);
        window.draw(canvas);
        canvas.restore();
        printTexts(window);
    }

    private static void printTexts(View view) {
        // A hidden view skips its whole subtree, since its children are not shown either.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
