/*
 * Tests the screen that lists several scan results, in two modes. In the continuous batch, QR
 * images are scanned with the scan tab's camera in continuous mode and kept in PreferenceHelper's
 * many_ lists. A single frame holding more than one code passes its results as intent extras.
 * Batch results also enter the history lists, so edits and deletions are checked in both stores.
 * Helpers build the batch, drive rows with synthetic swipes, and favourite a row through the
 * result screen.
 */
package com.lanvotra.qrcodereader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.prefs.PreferenceHelper;
import app.result.ScanResult;

/** The list of several results, opened from the continuous scan's batch panel. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ListResultTest extends TestSupport {
    /**
     * A fresh folder per test holds the code images.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    private final PreferenceHelper prefs = PreferenceHelper.getInstance(app);

    /** Scans the QR codes one after another with the scan tab's camera in continuous mode, then opens the list from the batch panel. */
    private ListResultCodeActivity openList(String... texts) throws Exception {
        // With continuous mode on, each decoded code is added to many_result_list_of_scanned,
        // which the loop waits on.
        prefs.putBoolean("is_scan_continuously", true);
        ActivityController<MainActivity> scanTab = null;
        for (int i = 0; i < texts.length; i++) {
            // Each image gets its own new folder, since every one is named code.png.
            File frame = codeImage(tmp.newFolder(), "code.png", BarcodeFormat.QR_CODE, texts[i]);
            if (scanTab == null) {
                scanTab = openScanTab(frame);
            } else {
                // The camera takes up the next code when the tab comes back (it reads the frames as it starts);
                // a frame still being decoded lands first, so the codes keep their order.
                scanTab.pause().stop();
                // The idle time lets any frame still being decoded finish before the next image is
                // named.
                idle(500);
                // The next image is named through the camera.frames property between stop and
                // start.
                System.setProperty("camera.frames", frame.getAbsolutePath());
                scanTab.start().resume();
            }
            // A fresh final copy of the count for the lambda; await holds until the batch has
            // exactly i + 1 entries.
            int scanned = i + 1;
            await(() -> prefs.getList("many_result_list_of_scanned").size() == scanned);
        }
        // The batch panel opens the list.
        scanTab.get().findViewById(R.id.result_panel).performClick();
        Intent started = next();
        assertEquals(ListResultCodeActivity.class.getName(), started.getComponent().getClassName());
        // The list covers the scan tab, which stops its camera.
        scanTab.pause();
        return launch(started);
    }

    private static RecyclerView.ViewHolder row(Activity list, int position) {
        return row((RecyclerView) list.findViewById(R.id.recycler_view), position);
    }

    /** A finger's drag sideways across most of the list's width over the row, then let go. */
    private static void swipe(Activity list, int position, boolean toLeft) {
        RecyclerView recycler = list.findViewById(R.id.recycler_view);
        View row = row(recycler, position).itemView;
        // The touch runs along the row's vertical middle. For a left swipe on a list 320 wide, x
        // goes from 288 to 32.
        float y = row.getY() + row.getHeight() / 2f;
        float from = recycler.getWidth() * (toLeft ? 0.9f : 0.1f);
        float to = recycler.getWidth() * (toLeft ? 0.1f : 0.9f);
        long down = SystemClock.uptimeMillis();
        recycler.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, from, y, 0));
        // Ten moves 10 ms apart, each covering a tenth of the distance. The up comes at 110 ms,
        // and the idle time lets the row's slide-out and removal finish.
        for (int step = 1; step <= 10; step++) {
            recycler.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 10, MotionEvent.ACTION_MOVE,
                    from + (to - from) * step / 10, y, 0));
        }
        recycler.dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, to, y, 0));
        idle(1000);
    }

    private static String title(Activity list) {
        return text(list, R.id.tv_title);
    }

    /** Opens the first row, marks it favourite on the result screen and comes back. */
    private static void favouriteFirstRow(ListResultCodeActivity list) {
        row(list, 0).itemView.performClick();
        Intent open = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(ResultScanActivity.class.getName(), open.getComponent().getClassName());
        // Key 2 is the same key the history tab sends when opening an entry.
        assertEquals(2, open.getIntExtra("key", 0));
        ResultScanActivity result = launch(open);
        result.findViewById(R.id.check_favorite).performClick();
        result.onBackPressed();
        shadowOf(list).receiveResult(open, shadowOf(result).getResultCode(), shadowOf(result).getResultIntent());
        // The list's own copy of the row picks up the favourite from the returned result.
        assertEquals(1, ((ScanResult) list.results.get(0)).favorite);
    }

    @Test
    public void openOneAndExport() throws Exception {
        // "first, one" is scanned last, so it is row 0: the list runs newest first.
        ListResultCodeActivity list = openList("https://example.com/b", "first, one");
        assertEquals("2 " + list.getString(R.string.text_toolbar_result_2), title(list));
        assertEquals("first, one", ((TextView) row(list, 0).itemView.findViewById(R.id.txt_result)).getText().toString());

        favouriteFirstRow(list);
        assertEquals("1", new JSONObject(prefs.getList("many_result_list_of_scanned").get(0)).getString("favorite"));
        // The favourite is written to both the batch entry and the history entry.
        assertEquals("1", new JSONObject(prefs.getList("result_list_of_scanned_new").get(0)).getString("favorite"));

        // Export: the first menu row shares a CSV, the second a text file.
        android.view.ViewGroup menu = list.findViewById(R.id.spinner);
        // This menu has no import row, so the CSV is row 0 and the text file row 1.
        list.spinnerAdapter.getDropDownView(0, null, menu).performClick();
        Intent share = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/*", share.getType());
        // The file is shared through the app's provider, whose authority is the provider_share
        // string.
        assertEquals(app.getString(R.string.provider_share), share.<Uri>getParcelableExtra(Intent.EXTRA_STREAM).getAuthority());
        List<String> csv = Files.readAllLines(new File(app.getCacheDir(), "files/text.csv").toPath(), StandardCharsets.UTF_8);
        assertEquals(Arrays.asList("date,time,result,note,format,\"rawValue\",\"favorite\"", "first, one\",\"1\"",
                "https://example.com/b\",\"0\""), Arrays.asList(csv.get(0), csv.get(2), csv.get(4)));
        list.spinnerAdapter.getDropDownView(1, null, menu).performClick();
        share = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text.txt", share.<Uri>getParcelableExtra(Intent.EXTRA_STREAM).getLastPathSegment());
        // The text file lists raw values newest first, numbered.
        assertEquals("1.  first, one\n\n2.  https://example.com/b\n\n",
                new String(Files.readAllBytes(new File(app.getCacheDir(), "files/text.txt").toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void swipeDeleteWithUndoThenDeleteAll() throws Exception {
        ListResultCodeActivity list = openList("one", "two", "three");

        // The batch and the history list the codes newest first. Swipe the first row away, then undo: the row is back and the history keeps it.
        swipe(list, 0, true);
        // A left swipe on row 0 removes "three", and the title count drops to 2.
        assertEquals("2 " + list.getString(R.string.text_toolbar_result_2), title(list));
        idle(500);
        list.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        idle(4000);
        assertEquals(3, list.results.size());
        assertEquals("three", ((ScanResult) list.results.get(0)).rawValue);
        // After the undo, the history still holds all three entries in order.
        assertEquals(Arrays.asList("three", "two", "one"), rawValues(prefs.getList("result_list_of_scanned_new")));

        // Swipe the middle row and let the snackbar go: the history loses that entry and its date.
        swipe(list, 1, false);
        // A right swipe on row 1 removes "two". Once the snackbar's time passes, the entry leaves
        // the history.
        idle(4000);
        assertEquals(Arrays.asList("three", "one"), rawValues(prefs.getList("result_list_of_scanned_new")));
        assertEquals(2, prefs.getList("date_list_of_scanned").size());
        list.onBackPressed();
        // After leaving the list, the batch holds the same two entries as the history, with
        // matching dates.
        assertEquals(Arrays.asList("three", "one"), rawValues(prefs.getList("many_result_list_of_scanned")));
        assertEquals(2, prefs.getList("many_date_list_of_scanned").size());

        // A new batch (the old one cleared as turning continuous scan off does), delete mode, then
        // delete all and confirm: the shown results leave the history, the others stay.
        prefs.putList("many_result_list_of_scanned", null);
        // Emptying the batch matters because openList waits for the batch size to equal the number
        // of codes scanned, here 1.
        prefs.putList("many_date_list_of_scanned", null);
        list = openList("four");
        // The toolbar's deleteAll control switches to delete mode, which shows btn_deleteAll.
        list.findViewById(R.id.deleteAll).performClick();
        View deleteAll = list.findViewById(R.id.btn_deleteAll);
        assertEquals(View.VISIBLE, deleteAll.getVisibility());
        deleteAll.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(list.getString(R.string.delete_message_all),
                ((TextView) dialog.findViewById(R.id.lbl_message)).getText().toString());
        dialog.findViewById(R.id.btn_ok).performClick();
        assertEquals(0, list.results.size());
        assertEquals(View.VISIBLE, list.findViewById(R.id.dataNull).getVisibility());
        // The print and delete-all controls leave with their words.
        assertFalse(list.findViewById(R.id.img_print).isShown());
        assertFalse(list.findViewById(R.id.deleteAll).isShown());
        idle(100);
        // Only visible text views with a laid-out width are collected. After the idle time the
        // screen should show just the back label, the zero-count title and the data_null message.
        List<String> shown = new ArrayList<>();
        for (TextView text : textViews(list.getWindow().getDecorView())) {
            if (text.isShown() && text.getWidth() > 0) {
                shown.add(text.getText().toString());
            }
        }
        assertEquals(Arrays.asList(list.getString(R.string.scan_back),
                "0 " + list.getString(R.string.text_toolbar_result_1), list.getString(R.string.data_null)), shown);
        // Delete-all cleared only the new batch: "four" leaves, while "three" and "one" stay in
        // the history.
        assertEquals(Arrays.asList("three", "one"), rawValues(prefs.getList("result_list_of_scanned_new")));
        assertEquals(2, prefs.getList("date_list_of_scanned").size());
    }

    @Test
    public void editedAndDamagedEntriesStayReadable() throws Exception {
        // A code with quotes and a backslash, marked favourite from the list: its batch entry still reads back whole.
        String code = "say \"hi\" at C:\\temp";
        // The quotes and the backslash must survive being written back into the batch's JSON when
        // the favourite is saved.
        favouriteFirstRow(openList(code));
        JSONObject stored = new JSONObject(prefs.getList("many_result_list_of_scanned").get(0));
        assertEquals(code, stored.getString("displayValue"));
        assertEquals("1", stored.getString("favorite"));

        // A stored entry whose type is not a number hides none of the entries after it.
        ArrayList<String> batch = prefs.getList("many_result_list_of_scanned");
        ArrayList<String> dates = prefs.getList("many_date_list_of_scanned");
        // A damaged entry goes in at the head, with a copied date so both lists stay the same
        // length.
        batch.add(0, "{ \"typeValue\" : \"?\", \"value\" : \"damaged\", \"rawValue\" : \"damaged\"}");
        dates.add(0, dates.get(0));
        prefs.putList("many_result_list_of_scanned", batch);
        prefs.putList("many_date_list_of_scanned", dates);
        // Started without extras, the list reads the batch from the preferences.
        ListResultCodeActivity list = launch(new Intent(app, ListResultCodeActivity.class));
        // Both entries are listed, and the valid one after the damaged entry keeps its text.
        assertEquals(2, list.results.size());
        assertEquals(code, ((ScanResult) list.results.get(1)).displayValue);
    }

    @Test
    public void listOfOneFrameLeavesTheBatchAlone() throws Exception {
        // Single mode: two codes in one frame open the list with the results as extras.
        openScanTab(codeImage(tmp.getRoot(), "two.png", BarcodeFormat.QR_CODE, "a", "b"));
        // Continuous mode is not set here, and the two codes in one frame start the list directly.
        Intent started = nextStarted();
        // The results arrive as the listDateResult extra, two entries for the two codes.
        assertEquals(2, started.getStringArrayListExtra("listDateResult").size());
        ListResultCodeActivity list = launch(started);
        assertEquals(2, list.results.size());

        // An edit there is the history's (the result screen writes it), not the continuous batch's.
        favouriteFirstRow(list);
        // The batch store stays empty: the edit went only to the history.
        assertEquals(0, prefs.getList("many_result_list_of_scanned").size());
    }
}
