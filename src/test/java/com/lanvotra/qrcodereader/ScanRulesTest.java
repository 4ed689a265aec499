/*
 * Checks the rules applied to a decoded result, driven by sharing generated images to the scan
 * screen. The rules cover merging duplicates in history, keeping favourites, opening a list for
 * several codes, parsing Wi-Fi and MECARD content, storing quotes and backslashes, reading tilted
 * codes, and feedback settings. Tests seed history by writing two parallel preference lists:
 * entries under "result_list_of_scanned_new" and their dates under "date_list_of_scanned", matched
 * by index. After scanShared or scan, the tests read both lists back, or inspect the intent that
 * was started.
 */
package com.lanvotra.qrcodereader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Vibrator;

import com.google.zxing.BarcodeFormat;
import com.lanvotra.qrcodereader.activity.BarcodeResultActivity;
import com.lanvotra.qrcodereader.activity.ListResultCodeActivity;
import com.lanvotra.qrcodereader.activity.ScanImageActivity;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import app.prefs.PreferenceHelper;
import app.result.ScanResult;

/** The rules a scan rests on (ScanUtils.processScanResults), driven through the image scan screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanRulesTest extends TestSupport {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The same singleton the app uses, so seeded lists are exactly what the scan reads and writes.
     */
    private final PreferenceHelper prefs = PreferenceHelper.getInstance(app);

    /** A history entry as the app writes it. */
    private static String entry(String raw, int favorite) throws Exception {
        // Uses the field names the app stores; favorite is kept as the string "0" or "1", not as a
        // number.
        return new JSONObject().put("typeValue", "7").put("value", raw).put("rawValue", raw).put("valueFormat", "256")
                .put("favorite", String.valueOf(favorite)).put("displayValue", raw).put("noteValue", "Text")
                .put("detailNotes", "").toString();
    }

    /**
     * Entry i's date sits at index i of the date list, so callers pass as many dates as entries.
     */
    private void history(String[] entries, String... dates) {
        prefs.putList("result_list_of_scanned_new", new ArrayList<>(Arrays.asList(entries)));
        prefs.putList("date_list_of_scanned", new ArrayList<>(Arrays.asList(dates)));
    }

    @Test
    public void sameCodeIsKeptOnceInHistory() throws Exception {
        String other = entry("other", 0);
        // "code A" and "code a" differ only in case, and "other" must survive.
        history(new String[] {entry("code A", 0), entry("code a", 0), other}, "d1", "d2", "d3");
        scanShared(BarcodeFormat.QR_CODE, "code A");
        ArrayList<String> results = prefs.getList("result_list_of_scanned_new");
        ArrayList<String> dates = prefs.getList("date_list_of_scanned");
        // Both case variants are dropped and one new entry goes to the front, leaving [code A,
        // other]. other keeps its date d3, now at index 1, so dates move with their entries.
        assertEquals(2, results.size());
        assertEquals("code A", new JSONObject(results.get(0)).getString("rawValue"));
        assertEquals(Arrays.asList(other, "d3"), Arrays.asList(results.get(1), dates.get(1)));

        // A favourite entry stays as it is and is the one opened.
        String favourite = entry("code A", 1);
        history(new String[] {other, favourite}, "d1", "d2");
        ScanResult opened = scanShared(BarcodeFormat.QR_CODE, "code A").getParcelableExtra("dataObject");
        // The favourite is not moved to the front or rewritten; the list stays [other, favourite].
        assertEquals(Arrays.asList(other, favourite), prefs.getList("result_list_of_scanned_new"));
        assertEquals(1, opened.favorite);
        // The opened result carries the stored favourite's JSON rather than newly built JSON.
        assertEquals(favourite, opened.resultJson);
    }

    @Test
    public void severalCodesOpenTheListTypedByContent() throws Exception {
        // One image holding four codes; more than one result opens the list screen instead of a
        // single result.
        Intent started = scanShared(BarcodeFormat.QR_CODE, "WIFI:S:Home;T:WPA;P:secret;;", "WIFI:S:Cafe;T:nopass;;",
                "WIFI:S:Old;T:WEP;P:key12;;", "MECARD:N:Doe,Jane;TEL:5551234;EMAIL:jane@example.com;;");
        assertEquals(ListResultCodeActivity.class.getName(), started.getComponent().getClassName());
        ArrayList<String> list = started.getStringArrayListExtra("listResult");
        assertEquals(4, list.size());
        assertEquals(4, started.getStringArrayListExtra("listDateResult").size());
        // Entries are keyed by displayValue, because the test does not rely on their order.
        Map<String, JSONObject> byDisplay = new HashMap<>();
        for (String json : list) {
            byDisplay.put(new JSONObject(json).getString("displayValue"), new JSONObject(json));
        }
        assertEquals("9", byDisplay.get("Home").getString("typeValue"));
        // Wi-Fi value is SSID, password and security type joined by "<,;>": Home, secret, WPA.
        assertEquals("Home<,;>secret<,;>WPA", byDisplay.get("Home").getString("value"));
        // An open network with T:nopass gets "None" as its last field.
        assertTrue(byDisplay.get("Cafe").getString("value").endsWith("<,;>None"));
        assertEquals("Old<,;>key12<,;>WEP", byDisplay.get("Old").getString("value"));
        // MECARD "N:Doe,Jane" is shown as "Jane Doe"; in the value, phone is field 1 and email
        // field 3.
        JSONObject contact = byDisplay.get("Jane Doe");
        assertEquals("1", contact.getString("typeValue"));
        String[] parts = contact.getString("value").split("<,;>");
        assertEquals("5551234", parts[1]);
        assertEquals("jane@example.com", parts[3]);
        assertEquals(4, prefs.getList("result_list_of_scanned_new").size());
    }

    @Test
    public void textWithQuotesAndBackslashesIsStoredReadable() throws Exception {
        // The string is: He said "hi" at C:\temp\new. Scanning it twice leaves one entry, so the
        // duplicate check matches the stored text. displayValue reads back unchanged through JSON.
        String text = "He said \"hi\" at C:\\temp\\new";
        scanShared(BarcodeFormat.QR_CODE, text);
        scanShared(BarcodeFormat.QR_CODE, text);
        ArrayList<String> results = prefs.getList("result_list_of_scanned_new");
        assertEquals(1, results.size());
        assertEquals(text, new JSONObject(results.get(0)).getString("displayValue"));
    }

    /** A barcode image turned by 45 degrees, as a tilted photo: only the app's own rotating decoder reads it. */
    private ScanImageActivity shareTilted(BarcodeFormat format, String text) throws Exception {
        // A new folder on each call, because this helper runs twice in one test with the same file
        // name.
        File file = codeImage(tmp.newFolder(), "code.png", format, text);
        Bitmap flat;
        try (FileInputStream in = new FileInputStream(file)) {
            flat = BitmapFactory.decodeStream(in);
        }
        Bitmap tilted = Bitmap.createBitmap(900, 900, Bitmap.Config.ARGB_8888);
        // White fill, so the corners left by the rotation are white rather than transparent around
        // the code.
        tilted.eraseColor(0xFFFFFFFF);
        Canvas canvas = new Canvas(tilted);
        // Rotates 45 degrees about the centre (450, 450) of the 900×900 canvas, and draws the flat
        // image centred on that point.
        canvas.rotate(45, 450, 450);
        canvas.drawBitmap(flat, 450 - flat.getWidth() / 2f, 450 - flat.getHeight() / 2f, null);
        // The tilted image overwrites the flat one in the same file that is shared.
        try (FileOutputStream out = new FileOutputStream(file)) {
            tilted.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return launch(share(file));
    }

    @Test
    public void tiltedBarcodeIsReadByTheImageFallback() throws Exception {
        ScanImageActivity screen = shareTilted(BarcodeFormat.EAN_13, "5901234123457");
        Intent started = scan(screen);
        assertEquals(BarcodeResultActivity.class.getName(), started.getComponent().getClassName());
        ScanResult product = started.getParcelableExtra("dataObject");
        // A product code is expected to get typeValue 5, with value and rawValue both the plain
        // digits.
        assertEquals(5, product.typeValue);
        assertEquals("5901234123457", product.value);
        assertEquals("5901234123457", product.rawValue);
        // The scan's worker thread finishes the screen just after it starts the result.
        await(screen::isFinishing);
        assertTrue(screen.isFinishing());

        // The text is: "A" \B. It checks that the rotating decoder stores quotes and backslashes
        // readably too.
        String text = "\"A\" \\B";
        scan(shareTilted(BarcodeFormat.CODE_128, text));
        ArrayList<String> results = prefs.getList("result_list_of_scanned_new");
        // Two entries from the two scans in this test, newest at index 0.
        assertEquals(2, results.size());
        assertEquals(text, new JSONObject(results.get(0)).getString("displayValue"));
    }

    @Test
    public void feedbackFollowsSoundAndVibrateSettings() throws Exception {
        prefs.putBoolean("sound", true);
        // Sound on, vibrate off, so exactly one kind of feedback should happen.
        prefs.putBoolean("vibrate", false);
        ScanImageActivity screen = launch(share(
                codeImage(tmp.getRoot(), "qr.png", BarcodeFormat.QR_CODE, "beep")));
        scan(screen);
        assertTrue(shadowOf(screen.soundPool).wasResourcePlayed(R.raw.beep));
        // Zero milliseconds shows the vibrator never ran while vibrate was off.
        assertEquals(0, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    }
}
