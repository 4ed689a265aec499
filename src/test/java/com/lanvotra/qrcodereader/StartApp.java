/*
 * Runs the app's start from end to end without assertions. It grants the camera permission and
 * launches the launcher intent, then repeatedly advances the main looper, launching each explicit
 * activity intent the current screen starts. The loop ends once the screen has stayed quiet or the
 * step budget runs out. The final screen's decor view is then drawn into a bitmap and written as a
 * PNG, and its class name and file path are printed.
 */
package com.lanvotra.qrcodereader;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as its host would: the application from the manifest, then the launcher activity,
 * following every activity the app starts, and saves a screenshot of the last one under target/.
 * Run with: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 * (add -Dcamera.frames=path/to/qr.png to feed the camera scan tab a frame).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The user has allowed the camera, as on a phone where the app was used before.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Activity current = launchActivity(TestSupport.launcherIntent());
        // Up to a minute of app time: follow each started activity; stop once the screen is quiet.
        int quiet = 0;
        // 600 steps of 100 ms give the minute; 40 quiet steps in a row (4 s) end it early. A new
        // activity resets the count, and a finishing screen adds nothing to it, so the wait goes
        // on while that screen closes. Intents without a component are not followed.
        for (int step = 0; step < 600 && quiet < 40; step++) {
            // The real sleep gives threads outside the main looper time to progress between looper
            // steps.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                current = launchActivity(next);
                quiet = 0;
            } else if (!current.isFinishing()) {
                quiet++;
            }
        }
        View root = current.getWindow().getDecorView();
        // Math.max keeps both sizes at least 1, because createBitmap rejects a zero width or
        // height, which a view that was never laid out would report.
        Bitmap shot = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        File file = new File("target", "start-screen.png");
        // mkdirs creates target if it is missing, so the write does not fail on a clean checkout.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Ended on " + current.getClass().getSimpleName() + "; screenshot: " + file.getAbsolutePath());
    }

    private static Activity launchActivity(Intent intent) {
        // getShortClassName needs a component, which the caller has already checked for every
        // intent after the first.
        System.out.println("Activity: " + intent.getComponent().getShortClassName());
        return TestSupport.launch(intent);
    }
}
