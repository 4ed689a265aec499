/*
 * Drives the history tab's list: entries grouped under header rows, the filter drawer, reopening
 * an entry to edit it, and deleting one with undo or all shown. Tests seed entries with scanned,
 * open the tab with openHistory, and read the shown rows, headers included, through rows.
 * Deletions are checked against the stored entry and date lists, which keep the same length.
 */
package com.lanvotra.qrcodereader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import com.lanvotra.qrcodereader.activity.MainActivity;
import com.lanvotra.qrcodereader.activity.ResultScanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import app.generate.HistoryFragment;
import app.prefs.PreferenceHelper;
import app.result.ScanResult;

/** The history tab. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HistoryTest extends TestSupport {

    private final Application app = RuntimeEnvironment.getApplication();
    private final PreferenceHelper prefs = PreferenceHelper.getInstance(app);

    /**
     * In both tests the five newest entries sit under this header and the rest under older().
     */
    private String recent() {
        return app.getString(R.string.title_list_history_scan_2);
    }

    private String older() {
        return app.getString(R.string.title_list_history_scan_3);
    }

    @Test
    public void groupedListFilterAndEdit() throws Exception {
        MainActivity main = scanned("t1", "t2", "t3", "t4", "t5",
                "https://example.com/h", "t6");
        HistoryFragment history = openHistory(main);
        // Seven entries give nine rows with the two headers: t6 and newer-to-older down to t3
        // under recent(), t2 and t1 under older().
        assertEquals(Arrays.asList(recent(), "t6", "https://example.com/h", "t5", "t4", "t3", older(), "t2", "t1"), rows(history));
        assertEquals(recent(), ((TextView) row(history.recyclerView, 0).itemView.findViewById(R.id.txt_header)).getText().toString());
        // The count covers entries only, not header rows.
        assertEquals("7", history.totalCountText.getText().toString());

        // The filter drawer: only web results, then none of the event type (empty state), then all again.
        main.findViewById(R.id.filter_result).performClick();
        // The drawer slides in as frames are drawn (Robolectric draws none by itself).
        android.graphics.Canvas frame = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(320, 480,
                android.graphics.Bitmap.Config.ARGB_8888));
        // Forty frames with 20 ms of idle time each give the drawer about 800 ms of clock to
        // finish sliding in.
        for (int i = 0; i < 40; i++) {
            idle(20);
            main.getWindow().getDecorView().draw(frame);
        }
        assertTrue(history.drawerLayout.isDrawerOpen(GravityCompat.END));
        assertTrue(history.isDrawerOpen);
        View filters = history.navigationView.getHeaderView(0);
        filters.findViewById(R.id.lbl_filter_web).performClick();
        // Only the URL stays, under its header, and the count drops to 1.
        assertEquals(Arrays.asList(recent(), "https://example.com/h"), rows(history));
        assertEquals("1", history.totalCountText.getText().toString());
        // An active filter tints the filter icon with item_active.
        assertEquals(app.getColor(R.color.item_active), history.filterResultImage.getImageTintList().getDefaultColor());
        // Tapping an active filter again turns it off; the event filter then matches none of these
        // entries.
        filters.findViewById(R.id.lbl_filter_web).performClick();
        filters.findViewById(R.id.lbl_filter_event).performClick();
        assertEquals(0, rows(history).size());
        assertEquals(View.VISIBLE, main.findViewById(R.id.lbl_data_null).getVisibility());
        filters.findViewById(R.id.lbl_filter_event).performClick();
        // With no filter on, all nine rows are back.
        assertEquals(9, rows(history).size());

        // Open an older entry, mark it favourite, come back: it heads the list under Favourites.
        row(history.recyclerView, 7).itemView.performClick();
        // Row 7 is t2, just below the older header at row 6. The result screen is started for a
        // result with key 2.
        Intent open = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(ResultScanActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(2, open.getIntExtra("key", 0));
        assertEquals("t2", open.<ScanResult>getParcelableExtra("dataObject").displayValue);
        ResultScanActivity result = launch(open);
        result.findViewById(R.id.check_favorite).performClick();
        result.onBackPressed();
        // Feeding the result screen's result back to main is how the tab learns of the favourite.
        shadowOf(main).receiveResult(open, shadowOf(result).getResultCode(), shadowOf(result).getResultIntent());
        // A favourites header now leads with t2, and t1 is left alone under older().
        assertEquals(Arrays.asList(app.getString(R.string.title_list_history_scan_1), "t2", recent(), "t6",
                "https://example.com/h", "t5", "t4", "t3", older(), "t1"), rows(history));
    }

    @Test
    public void deleteOneWithUndoThenDeleteAllShown() throws Exception {
        MainActivity main = scanned("t1", "https://example.com/x", "t2", "t3",
                "https://example.com/y", "t4");
        HistoryFragment history = openHistory(main);
        // Stored order is newest first, the reverse of scan order.
        List<String> stored = Arrays.asList("t4", "https://example.com/y", "t3", "t2", "https://example.com/x", "t1");
        assertEquals(stored, rawValues(prefs.getList("result_list_of_scanned_new")));

        // Delete mode shows each row's delete button and the delete-all button.
        main.findViewById(R.id.lbl_img_delete).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_deleteAll).getVisibility());
        // Row 7 is t1, the only entry under the older header at row 6.
        View delete = row(history.recyclerView, 7).itemView.findViewById(R.id.btn_delete);
        assertEquals(View.VISIBLE, delete.getVisibility());

        // The only older entry goes with its header; undo brings both back and the history keeps it.
        delete.performClick();
        // Removing t1 empties the older group, so its header goes too; the count falls to 5.
        assertEquals(Arrays.asList(recent(), "t4", "https://example.com/y", "t3", "t2", "https://example.com/x"), rows(history));
        assertEquals("5", history.totalCountText.getText().toString());
        // The idle time lets the snackbar appear before its Undo action is clicked. The 4000 ms
        // afterwards lets its time run out with the undo already done.
        idle(500);
        main.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        idle(4000);
        assertEquals(8, rows(history).size());
        assertEquals(older(), rows(history).get(6));
        // The stored list never changed: the removal is held while the snackbar can still undo it.
        assertEquals(stored, rawValues(prefs.getList("result_list_of_scanned_new")));

        // Deleted again and the snackbar let go: the entry and its date leave the history.
        row(history.recyclerView, 2).itemView.findViewById(R.id.btn_delete).performClick();
        idle(4000);
        assertEquals(Arrays.asList("t4", "t3", "t2", "https://example.com/x", "t1"), rawValues(prefs.getList("result_list_of_scanned_new")));
        assertEquals(5, prefs.getList("date_list_of_scanned").size());

        // Delete all with the web filter on removes only the shown (web) entries.
        history.navigationView.getHeaderView(0).findViewById(R.id.lbl_filter_web).performClick();
        main.findViewById(R.id.btn_deleteAll).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.delete_message_all), ((TextView) dialog.findViewById(R.id.lbl_message)).getText().toString());
        dialog.findViewById(R.id.btn_ok).performClick();
        assertEquals(0, rows(history).size());
        assertEquals(Arrays.asList("t4", "t3", "t2", "t1"), rawValues(prefs.getList("result_list_of_scanned_new")));
        // The date list shrinks with the entries and stays the same length.
        assertEquals(4, prefs.getList("date_list_of_scanned").size());
    }
}
