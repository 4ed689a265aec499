/*
 * Drives the scan tab of the main screen with code images written into a temporary folder. It then
 * checks what a scan leaves behind: the activity it starts and that activity's extras, the history
 * and batch lists in PreferenceHelper, the scan counter, and the result panel views. Single mode
 * is held to one result that opens the result screen, vibrates without a beep and is not
 * rescanned. Continuous mode is held to a batch that grows once per distinct code, a panel that
 * shows the count and the newest entry, and a list screen that shows the whole batch.
 */
package com.lanvotra.qrcodereader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.lanvotra.qrcodereader.activity.ListResultCodeActivity;
import com.lanvotra.qrcodereader.activity.MainActivity;
import com.lanvotra.qrcodereader.activity.ResultScanActivity;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import app.prefs.PreferenceHelper;
import app.result.ScanResult;

/** The camera scan tab, single and continuous. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanTest extends TestSupport {
    /**
     * The rule gives each test a fresh folder and deletes it afterwards, so the images one test
     * writes are not seen by another.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The same Application the activities run in; the assertions read its preferences and system
     * services.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void singleScanSavesToHistoryAndOpensResult() throws Exception {
        String url = "https://example.com/page";
        // The URL is encoded into a QR image in the test's folder, and the scan tab is given that
        // image; get() yields the MainActivity whose fragment and views are inspected below.
        MainActivity main = openScanTab(codeImage(tmp.getRoot(), "url.png", BarcodeFormat.QR_CODE, url)).get();

        // The first activity started after the scan must be the result screen, opened with key 1
        // and isCopied true under the default settings.
        Intent started = nextStarted();
        assertEquals(ResultScanActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("key", 0));
        assertTrue(started.getBooleanExtra("isCopied", false));
        // The decoded result arrives as the parcelable dataObject extra: typeValue 8 is how this
        // URL is classified, and value keeps the decoded text unchanged.
        ScanResult result = started.getParcelableExtra("dataObject");
        assertEquals(8, result.typeValue);
        assertEquals(url, result.value);

        // One scan adds one JSON entry to result_list_of_scanned_new and one date to
        // date_list_of_scanned, so the two lists grow together. The entry's rawValue is the
        // decoded text, and num_scan_code counts the scan.
        PreferenceHelper prefs = PreferenceHelper.getInstance(app);
        ArrayList<String> history = prefs.getList("result_list_of_scanned_new");
        assertEquals(1, history.size());
        assertEquals(1, prefs.getList("date_list_of_scanned").size());
        assertEquals(url, new JSONObject(history.get(0)).getString("rawValue"));
        assertEquals(1, prefs.getInt("num_scan_code"));
        // Settings as they start: no beep, a 300 ms vibration.
        assertEquals(300, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        // The scan fragment's soundPool is read through its shadow: with the beep setting off,
        // R.raw.beep must never have been played.
        assertFalse(shadowOf(main.scanFragment.soundPool).wasResourcePlayed(R.raw.beep));
        // Single mode stops after one result: the code still in view is not scanned again.
        idle(1000);
        // After a second of app time with the same image still available, no further activity may
        // start and the history must still hold one entry.
        assertNull(next());
        assertEquals(1, prefs.getList("result_list_of_scanned_new").size());
    }

    @Test
    public void uncheckingContinuousEndsTheBatch() {
        PreferenceHelper prefs = PreferenceHelper.getInstance(app);
        // The stored state is set up as a batch in progress: continuous mode on and one batch
        // entry with its date, so the panel has content when the tab opens.
        prefs.putBoolean("is_scan_continuously", true);
        prefs.putList("many_result_list_of_scanned", new ArrayList<>(Arrays.asList("{\"displayValue\" : \"one\"}")));
        prefs.putList("many_date_list_of_scanned", new ArrayList<>(Arrays.asList("01/02/2024 10:00")));
        MainActivity main = openScanTab(tmp.getRoot()).get();
        // last_result shows the displayValue field parsed from the stored JSON entry.
        assertEquals("one", text(main, R.id.last_result));

        // One click on the checkbox must save the mode as off, empty both batch lists, and hide
        // the result panel and the batch controls together.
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
        // Continuous mode is stored before the tab opens, so the scan tab starts in that mode.
        prefs.putBoolean("is_scan_continuously", true);
        File frames = tmp.newFolder("frames");
        // Two different codes in one folder give the tab two distinct frames to find.
        codeImage(frames, "a.png", BarcodeFormat.QR_CODE, "first code");
        codeImage(frames, "b.png", BarcodeFormat.QR_CODE, "second code");
        MainActivity main = openScanTab(frames).get();
        // The test polls until both codes have reached the batch list, instead of guessing a fixed
        // wait.
        await(() -> prefs.getList("many_result_list_of_scanned").size() >= 2);

        ArrayList<String> batch = prefs.getList("many_result_list_of_scanned");
        assertEquals(2, batch.size());
        assertEquals(2, prefs.getList("many_date_list_of_scanned").size());
        // Each batch scan also goes into the ordinary history, so that list holds two entries as
        // well.
        assertEquals(2, prefs.getList("result_list_of_scanned_new").size());
        View panel = main.findViewById(R.id.result_panel);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals("2", text(main, R.id.result_count));
        // Index 0 of the batch is the newest entry, and its displayValue is what the panel's
        // last_result line must show.
        String newest = new JSONObject(batch.get(0)).getString("displayValue");
        assertEquals(newest, text(main, R.id.last_result));
        // The same codes coming round again are not added twice, and no result screen opens.
        idle(1000);
        // One more second of frames leaves the count at two: a code already in the batch is not
        // appended again.
        assertEquals(2, prefs.getList("many_result_list_of_scanned").size());
        assertNull(next());

        // Clicking the panel starts the list screen. Launching that intent must give one row per
        // batch entry, and a title made of the count, a space and text_toolbar_result_2.
        panel.performClick();
        Intent started = next();
        assertNotNull(started);
        ListResultCodeActivity list = launch(started);
        assertEquals(2, ((RecyclerView) list.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals("2 " + list.getString(R.string.text_toolbar_result_2),
                text(list, R.id.tv_title));
    }
}
