/*
 * Tests the path from a picked or shared image, through the scan screen's button, to a result
 * screen and the saved history, plus what happens when no code is found. Each test writes a
 * barcode image into a temporary folder with codeImage and opens ScanImageActivity with an intent.
 * It then checks the intent that was started, the ScanResult parcelled into it, and the JSON list
 * stored under "result_list_of_scanned_new". Native graphics mode makes Robolectric draw and
 * decode bitmaps as real pixels, which the decoder needs.
 */
package com.lanvotra.qrcodereader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.lanvotra.qrcodereader.activity.BarcodeResultActivity;
import com.lanvotra.qrcodereader.activity.MainActivity;
import com.lanvotra.qrcodereader.activity.ResultScanActivity;
import com.lanvotra.qrcodereader.activity.ScanImageActivity;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.prefs.PreferenceHelper;
import app.result.ScanResult;

/** Scanning a code from an image, picked in the gallery or shared to the app. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanImageTest extends TestSupport {
    /**
     * A new directory for each test, deleted afterwards, so image files never carry over from one
     * test to the next.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void galleryPickIsScannedAndOpened() throws Exception {
        // A QR code image whose content is the text the result screen and the history must show.
        File image = codeImage(tmp.getRoot(), "qr.png", BarcodeFormat.QR_CODE, "hello from the gallery");
        MainActivity main = openMain();
        // A picker that answers OK with no image opens nothing.
        main.findViewById(R.id.btn_gallery).performClick();
        // The first next() takes the picker intent the click started. Answering it with OK but an
        // Intent with no data Uri must start nothing, as the following assertNull shows.
        shadowOf(main).receiveResult(next(), Activity.RESULT_OK, new Intent());
        assertNull(next());
        main.findViewById(R.id.btn_gallery).performClick();
        // The second pick is checked to ask for any image type through ACTION_GET_CONTENT and is
        // then answered with a file Uri.
        Intent pick = next();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));

        // MainActivity does not decode the image itself; it hands the Uri on to ScanImageActivity.
        Intent opened = next();
        assertEquals(ScanImageActivity.class.getName(), opened.getComponent().getClassName());
        ScanImageActivity screen = launch(opened);
        Intent result = scan(screen);
        assertEquals(ResultScanActivity.class.getName(), result.getComponent().getClassName());
        ScanResult scanned = result.getParcelableExtra("dataObject");
        assertEquals("hello from the gallery", scanned.value);
        // Once the result is open, the scan screen finishes, so Back does not return to it.
        assertTrue(screen.isFinishing());
        // Index 0 holds the newest entry, and the raw decoded text is kept in the rawValue field.
        assertEquals("hello from the gallery", new JSONObject(PreferenceHelper.getInstance(app)
                .getList("result_list_of_scanned_new").get(0)).getString("rawValue"));
    }

    @Test
    public void sharedImageIsScannedAndOpened() throws Exception {
        File image = codeImage(tmp.getRoot(), "ean.png", BarcodeFormat.EAN_13, "5901234123457");
        ScanImageActivity screen = launch(share(image));
        Intent result = scan(screen);
        // A product code opens the barcode result screen.
        assertEquals(BarcodeResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("5901234123457", ((ScanResult) result.getParcelableExtra("dataObject")).value);
        // A size of exactly one shows that history starts empty in each test and that one scan
        // adds one entry.
        assertEquals(1, PreferenceHelper.getInstance(app).getList("result_list_of_scanned_new").size());
    }

    @Test
    public void imageWithoutCodeSaysNothingFound() throws Exception {
        // With no content arguments, codeImage yields an image in which the scan finds no code.
        File image = codeImage(tmp.getRoot(), "blank.png", BarcodeFormat.QR_CODE);
        ScanImageActivity screen = launch(share(image));
        screen.findViewById(R.id.scan).performClick();
        // The result arrives off the test thread, so the test polls until a toast exists before
        // reading it.
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(app.getString(R.string.error_nothing_find), ShadowToast.getTextOfLatestToast());
        // The progress dialog is closed and the screen stays open, so the user can pick again. No
        // intent is started and history stays empty.
        assertFalse(screen.dialog.isShowing());
        assertFalse(screen.isFinishing());
        assertNull(next());
        assertTrue(PreferenceHelper.getInstance(app).getList("result_list_of_scanned_new").isEmpty());

        // A shared file that is no image at all.
        File notImage = tmp.newFile("note.png");
        Files.write(notImage.toPath(), "not an image".getBytes());
        // Clears the first toast, so the await below waits for a new one.
        ShadowToast.reset();
        screen = launch(share(notImage));
        screen.findViewById(R.id.scan).performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(app.getString(R.string.error_nothing_find), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.dialog.isShowing());

        // On first use, with the guide's dot showing, a tap on Back leaves the screen.
        assertTrue(screen.findViewById(R.id.isActive).isShown());
        View back = screen.findViewById(R.id.back);
        int[] at = new int[2];
        back.getLocationInWindow(at);
        // Centre of Back in window coordinates: its window position plus half its width and
        // height.
        float x = at[0] + back.getWidth() / 2f, y = at[1] + back.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Sending raw DOWN and UP events through the decor view routes the touch down the window's
        // view tree as a finger would. A view drawn over Back would therefore get the touch first,
        // which performClick would skip.
        screen.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        screen.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Android posts the click that follows ACTION_UP, so the looper must run before the screen
        // can be finishing.
        idle(100);
        assertTrue(screen.isFinishing());
    }
}
