package com.lanvotra.qrcodereader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.lanvotra.qrcodereader.activity.ListResultCodeActivity;
import com.lanvotra.qrcodereader.activity.MainActivity;
import com.lanvotra.qrcodereader.activity.ResultScanActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import app.prefs.PreferenceHelper;
import app.result.ScanResult;

/** Jobs 3 and 4: the camera scan tab, single and continuous. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();

    private MainActivity main;

    @After
    public void stopCamera() {
        // The camera of a test's activity must not feed frames into the next test.
        if (main != null) {
            main.scanFragment.stopCamera();
        }
        System.clearProperty("camera.frames");
    }

    static File code(File dir, String name, String text, BarcodeFormat format) throws Exception {
        return code(dir, name, format, text);
    }

    /** An image of the codes side by side on white, written as PNG. */
    static File code(File dir, String name, BarcodeFormat format, String... texts) throws Exception {
        boolean square = format == BarcodeFormat.QR_CODE;
        Bitmap bitmap = Bitmap.createBitmap(texts.length * (square ? 380 : 480) + 80, square ? 380 : 240,
                Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFFFFFFFF);
        for (int i = 0; i < texts.length; i++) {
            BitMatrix matrix = new MultiFormatWriter().encode(texts[i], format, square ? 300 : 400, square ? 300 : 160);
            for (int y = 0; y < matrix.getHeight(); y++) {
                for (int x = 0; x < matrix.getWidth(); x++) {
                    if (matrix.get(x, y)) {
                        bitmap.setPixel(40 + i * (square ? 380 : 480) + x, 40 + y, 0xFF000000);
                    }
                }
            }
        }
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Opens the main screen (scan tab) as the splash does, with the camera allowed and showing the frames. */
    private MainActivity openScanTab(File frames) {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        System.setProperty("camera.frames", frames.getAbsolutePath());
        main = TestSupport.launch(new Intent(app, MainActivity.class));
        return main;
    }

    /** Lets the app run until the condition holds, for at most 20 seconds of real time (decoding runs on threads). */
    static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            TestSupport.idle(100);
        }
    }

    /** The next activity the app starts, waited for. */
    static Intent nextStarted(Application app) {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        if (next[0] == null) {
            throw new AssertionError("no activity started");
        }
        return next[0];
    }

    @Test
    public void singleScanSavesToHistoryAndOpensResult() throws Exception {
        String url = "https://example.com/page";
        openScanTab(code(tmp.getRoot(), "url.png", BarcodeFormat.QR_CODE, url));

        Intent started = nextStarted(app);
        assertEquals(ResultScanActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("key", 0));
        assertTrue(started.getBooleanExtra("isCopied", false));
        ScanResult result = started.getParcelableExtra("dataObject");
        assertEquals(8, result.typeValue);
        assertEquals(url, result.value);

        PreferenceHelper prefs = PreferenceHelper.getInstance(app);
        ArrayList<String> history = prefs.getList("result_list_of_scanned_new");
        assertEquals(1, history.size());
        assertEquals(1, prefs.getList("date_list_of_scanned").size());
        assertEquals(url, new JSONObject(history.get(0)).getString("rawValue"));
        assertEquals(1, prefs.getInt("num_scan_code"));
        // Settings as they start: no beep, a 300 ms vibration.
        assertEquals(300, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        assertFalse(shadowOf(main.scanFragment.soundPool).wasResourcePlayed(R.raw.beep));
        // Single mode stops after one result: the code still in view is not scanned again.
        TestSupport.idle(1000);
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        assertEquals(1, prefs.getList("result_list_of_scanned_new").size());
    }

    @Test
    public void uncheckingContinuousEndsTheBatch() {
        PreferenceHelper prefs = PreferenceHelper.getInstance(app);
        prefs.putBoolean("is_scan_continuously", true);
        prefs.putList("many_result_list_of_scanned", new ArrayList<>(Arrays.asList("{\"displayValue\" : \"one\"}")));
        prefs.putList("many_date_list_of_scanned", new ArrayList<>(Arrays.asList("01/02/2024 10:00")));
        openScanTab(tmp.getRoot());
        assertEquals("one", ((TextView) main.findViewById(R.id.last_result)).getText().toString());

        main.findViewById(R.id.continuous_check).performClick();
        assertFalse(prefs.getBoolean("is_scan_continuously", true));
        assertTrue(prefs.getList("many_result_list_of_scanned").isEmpty());
        assertTrue(prefs.getList("many_date_list_of_scanned").isEmpty());
        assertEquals(View.GONE, main.findViewById(R.id.result_panel).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.batch_controls).getVisibility());
    }

    @Test
    public void continuousScanCollectsBatchAndListsIt() throws Exception {
        PreferenceHelper prefs = PreferenceHelper.getInstance(app);
        prefs.putBoolean("is_scan_continuously", true);
        File frames = tmp.newFolder("frames");
        code(frames, "a.png", BarcodeFormat.QR_CODE, "first code");
        code(frames, "b.png", BarcodeFormat.QR_CODE, "second code");
        openScanTab(frames);
        await(() -> prefs.getList("many_result_list_of_scanned").size() >= 2);

        ArrayList<String> batch = prefs.getList("many_result_list_of_scanned");
        assertEquals(2, batch.size());
        assertEquals(2, prefs.getList("many_date_list_of_scanned").size());
        assertEquals(2, prefs.getList("result_list_of_scanned_new").size());
        View panel = main.findViewById(R.id.result_panel);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals("2", ((TextView) main.findViewById(R.id.result_count)).getText().toString());
        String newest = new JSONObject(batch.get(0)).getString("displayValue");
        assertEquals(newest, ((TextView) main.findViewById(R.id.last_result)).getText().toString());
        // The same codes coming round again are not added twice, and no result screen opens.
        TestSupport.idle(1000);
        assertEquals(2, prefs.getList("many_result_list_of_scanned").size());
        assertEquals(null, shadowOf(app).getNextStartedActivity());

        panel.performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        ListResultCodeActivity list = TestSupport.launch(started);
        assertEquals(2, ((RecyclerView) list.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals("2 " + list.getString(R.string.text_toolbar_result_2),
                ((TextView) list.findViewById(R.id.tv_title)).getText().toString());
    }
}
