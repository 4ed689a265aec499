/*
 * Exercises the history tab's export menu and its CSV import. The history lives in
 * PreferenceHelper as two parallel lists: JSON entries in result_list_of_scanned_new and their
 * dates at the same index in date_list_of_scanned. The CSV and TXT rows write text.csv or text.txt
 * under the cache's files folder and start a chooser whose EXTRA_INTENT is the share. Import
 * starts a GET_CONTENT picker, and the test delivers the chosen Uri as its result. stored flattens
 * the lists into a map keyed by raw value, so states before and after an import compare whatever
 * order the entries are in.
 */
package com.lanvotra.qrcodereader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import com.lanvotra.qrcodereader.activity.MainActivity;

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
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import app.generate.HistoryFragment;
import app.prefs.PreferenceHelper;

/** The history exported as CSV and TXT, and the app's own CSV imported back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HistoryCsvTest extends TestSupport {
    /**
     * Each test gets its own folder for hand-written CSV files, removed when the test ends.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    private final PreferenceHelper prefs = PreferenceHelper.getInstance(app);

    /** Taps a row of the history's export menu (0 import, 1 CSV, 2 TXT). */
    private static void menu(HistoryFragment history, int row) {
        ViewGroup spinner = history.getView().findViewById(R.id.spinner);
        // The drop-down row is built from the adapter with the spinner as parent and clicked
        // directly, without opening the spinner's popup.
        history.spinnerAdapter.getDropDownView(row, null, spinner).performClick();
    }

    /** Picks the file in the picker the import opens. */
    private void importFile(MainActivity main, HistoryFragment history, Uri file) {
        menu(history, 0);
        // The picker is started for a result, so it is read from the for-result queue rather than
        // through next.
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("text/*", pick.getType());
        // The file Uri is delivered as RESULT_OK data to the activity, as a real picker would
        // return it.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(file));
    }

    /** Stored entries by raw value: the date and the fields (but detailNotes). */
    private TreeMap<String, String> stored() throws Exception {
        // TreeMap keys stay sorted, so two maps with the same entries are equal whatever order the
        // stored lists have.
        TreeMap<String, String> byRaw = new TreeMap<>();
        List<String> dates = prefs.getList("date_list_of_scanned");
        List<String> entries = prefs.getList("result_list_of_scanned_new");
        // dates.get(i) belongs to entries.get(i); the two lists are indexed together.
        for (int i = 0; i < entries.size(); i++) {
            JSONObject json = new JSONObject(entries.get(i));
            TreeMap<String, String> fields = new TreeMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                fields.put(key, json.getString(key));
            }
            fields.remove("detailNotes");
            // The value is the date followed by the field map's text, for example "12/31/2099
            // 23:59{favorite=0, ...}", so one string comparison covers the date and every field.
            byRaw.put(json.getString("rawValue"), dates.get(i) + fields);
        }
        return byRaw;
    }

    @Test
    public void exportCsvAndTxtThenImportBack() throws Exception {
        // The codes carry commas, a quote and newlines, which CSV quoting must survive. The last
        // one scanned is the newest.
        MainActivity main = scanned("WIFI:S:Home, Net;T:WPA;P:p\"w;;", "line one\nline two, end", "https://example.com/c?a=1,2");
        HistoryFragment history = openHistory(main);

        menu(history, 1);
        // What is started is a chooser; the share itself is its EXTRA_INTENT.
        Intent share = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri csv = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // Index 0 is the newest entry, the URL, whose CSV line is checked next.
        String date = prefs.getList("date_list_of_scanned").get(0);
        List<String> lines = Files.readAllLines(new File(app.getCacheDir(), "files/text.csv").toPath(), StandardCharsets.UTF_8);
        assertEquals("date,time,result,note,format,\"rawValue\",\"favorite\"", lines.get(0));
        // The record starts with the date and time, split on the space into two quoted cells. Then
        // come the result, the kind's label as the note, and the format. Last comes the rawValue
        // cell, which begins "8 and continues on the next line, so this line ends there.
        assertEquals("\"" + date.replace(" ", "\",\"") + "\",\"https://example.com/c?a=1,2\",\""
                + app.getString(R.string.text_tab_item_create_url) + "\",QR_CODE,\"8", lines.get(1));

        menu(history, 2);
        assertEquals("text/*", next().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getType());
        // Raw values appear newest first, numbered, each followed by a blank line. The Wi-Fi
        // password's quote appears as the stored &'.
        assertEquals("1.  https://example.com/c?a=1,2\n\n2.  line one\nline two, end\n\n3.  WIFI:S:Home, Net;T:WPA;P:p&'w;;\n\n",
                new String(Files.readAllBytes(new File(app.getCacheDir(), "files/text.txt").toPath()), StandardCharsets.UTF_8));

        // A fresh history imports the exported file: the same entries come back.
        TreeMap<String, String> before = stored();
        prefs.putList("result_list_of_scanned_new", null);
        // Nulling both lists empties the history, so every imported row counts as new.
        prefs.putList("date_list_of_scanned", null);
        importFile(main, history, csv);
        // The toast leads with the number of rows taken.
        assertEquals("3 " + app.getString(R.string.lb_import_csv_success), ShadowToast.getTextOfLatestToast());
        assertEquals(before, stored());
        // Four rows: the three entries and one group header.
        assertEquals(4, rows(history).size());
    }

    @Test
    public void importReadsQuotedCellsSkipsBadRowsAndOrdersByDate() throws Exception {
        MainActivity main = scanned();
        HistoryFragment history = openHistory(main);
        // An empty history has nothing to export.
        menu(history, 1);
        assertEquals(app.getString(R.string.data_null), ShadowToast.getTextOfLatestToast());
        assertNull(next());

        main = scanned("Existing code");
        history = openHistory(main);
        File file = tmp.newFile("history.csv");
        // Row by row, the file covers several cases. The first row has doubled quotes, commas and
        // a newline inside quoted cells, type 9 with its value parts on separate lines, and
        // favourite 1. The EXISTING CODE, favourite 10 and type x rows are not imported. The blank
        // line is passed over. The last row ends in a bare \n, not \r\n.
        Files.write(file.toPath(), ("date,time,result,note,format,\"rawValue\",\"favorite\"\r\n"
                + "\"01/02/2020\",\"10:00\",\"Quote \"\"q\"\", comma\nnext\",\"say \"\"hi\"\", ok\",QR_CODE,\"9\nHome, Net\npw\nWPA\",\"1\"\r\n"
                + "\"01/02/2020\",\"10:01\",\"EXISTING CODE\",\"n\",QR_CODE,\"7\nEXISTING CODE\",\"0\"\r\n"
                + "\"01/02/2020\",\"10:02\",\"fav bad\",\"n\",QR_CODE,\"7\nfav bad\",\"10\"\r\n"
                + "\"01/02/2020\",\"10:03\",\"type bad\",\"n\",QR_CODE,\"x\ntype bad\",\"0\"\r\n"
                + "\r\n"
                + "\"12/31/2099\",\"23:59\",\"4006381333931\",\"n\",EAN_13,\"5\n4006381333931\",\"0\"\n").getBytes(StandardCharsets.UTF_8));
        importFile(main, history, Uri.fromFile(file));

        // Only the first row and the EAN_13 row are taken.
        assertEquals("2 " + app.getString(R.string.lb_import_csv_success), ShadowToast.getTextOfLatestToast());
        List<String> entries = prefs.getList("result_list_of_scanned_new");
        // Dates run newest first. The 2099 row comes ahead of the existing scan, whose date is
        // read back from the list since it is the scan time, and the 2020 row comes last.
        assertEquals(Arrays.asList("12/31/2099 23:59", prefs.getList("date_list_of_scanned").get(1), "01/02/2020 10:00"),
                prefs.getList("date_list_of_scanned"));
        JSONObject wifi = new JSONObject(entries.get(2));
        // The rawValue cell's first line becomes typeValue, and its other lines the value parts
        // joined with <,;>. The result cell becomes rawValue and the note cell noteValue, with
        // doubled quotes undone. displayValue is the network name.
        assertEquals(Arrays.asList("9", "Home, Net<,;>pw<,;>WPA", "Quote \"q\", comma\nnext", "256", "1", "Home, Net", "say \"hi\", ok"),
                Arrays.asList(wifi.getString("typeValue"), wifi.getString("value"), wifi.getString("rawValue"),
                        wifi.getString("valueFormat"), wifi.getString("favorite"), wifi.getString("displayValue"),
                        wifi.getString("noteValue")));
        JSONObject product = new JSONObject(entries.get(0));
        // The EAN_13 row gets type 5 and a valueFormat different from the QR rows'.
        assertEquals(Arrays.asList("5", "32"), Arrays.asList(product.getString("typeValue"), product.getString("valueFormat")));
        // The favourite Wi-Fi entry heads the list under its own header and is shown by network
        // name; the product and the existing scan follow under the recent header.
        assertEquals(Arrays.asList(app.getString(R.string.title_list_history_scan_1), "Home, Net",
                app.getString(R.string.title_list_history_scan_2), "4006381333931", "Existing code"), rows(history));

        // A file whose first row is not the title row imports nothing.
        Files.write(file.toPath(), "\"01/03/2020\",\"10:00\",\"no title\",\"n\",QR_CODE,\"7\nno title\",\"0\"\r\n".getBytes(StandardCharsets.UTF_8));
        importFile(main, history, Uri.fromFile(file));
        assertEquals("0 " + app.getString(R.string.lb_import_csv_success), ShadowToast.getTextOfLatestToast());
        // A file without the title row adds nothing: the three entries stay.
        assertEquals(3, prefs.getList("result_list_of_scanned_new").size());
    }
}
