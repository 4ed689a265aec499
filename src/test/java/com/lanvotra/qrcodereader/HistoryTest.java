package com.lanvotra.qrcodereader;

import static com.lanvotra.qrcodereader.ListResultTest.code;
import static com.lanvotra.qrcodereader.ListResultTest.rawValues;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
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
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.generate.HistoryFragment;
import app.prefs.PreferenceHelper;
import app.result.HeaderItem;
import app.result.ScanResult;
import app.result.ScanUtils;

/** Job 14: the history tab. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final PreferenceHelper prefs = PreferenceHelper.getInstance(app);

    /** The main screen, with the codes scanned (oldest first) and saved by the app, as after a scan. */
    static MainActivity scanned(Application app, ja.a... codes) {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = TestSupport.launch(new Intent(app, MainActivity.class));
        for (ja.a code : codes) {
            ScanUtils.processScanResults(main, Arrays.asList(code), false, null);
        }
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the result screens each scan opened
        }
        return main;
    }

    /** Switches to the history tab and waits for its list. */
    static HistoryFragment openHistory(MainActivity main) {
        main.findViewById(R.id.tab_history).performClick();
        for (int i = 0; i < 100; i++) {
            TestSupport.idle(50);
            Object shown = main.getSupportFragmentManager().findFragmentById(R.id.layout);
            if (shown instanceof HistoryFragment && ((HistoryFragment) shown).listAdapter != null) {
                return (HistoryFragment) shown;
            }
        }
        throw new AssertionError("history list not shown");
    }

    /** The rows shown: header titles and results' display values. */
    static List<String> rows(HistoryFragment history) {
        List<String> rows = new ArrayList<>();
        for (Object item : history.listAdapter.items) {
            rows.add(item instanceof HeaderItem ? ((HeaderItem) item).title : ((ScanResult) item).displayValue);
        }
        return rows;
    }

    private static View row(HistoryFragment history, int position) {
        history.recyclerView.scrollToPosition(position);
        TestSupport.idle(100);
        return history.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private String recent() {
        return app.getString(R.string.title_list_history_scan_2);
    }

    private String older() {
        return app.getString(R.string.title_list_history_scan_3);
    }

    @Test
    public void groupedListFilterAndEdit() {
        MainActivity main = scanned(app, code("t1", 7), code("t2", 7), code("t3", 7), code("t4", 7), code("t5", 7),
                code("https://example.com/h", 8), code("t6", 7));
        HistoryFragment history = openHistory(main);
        assertEquals(Arrays.asList(recent(), "t6", "https://example.com/h", "t5", "t4", "t3", older(), "t2", "t1"), rows(history));
        assertEquals(recent(), ((TextView) row(history, 0).findViewById(R.id.txt_header)).getText().toString());
        assertEquals("7", history.totalCountText.getText().toString());

        // The filter drawer: only web results, then none of the event type (empty state), then all again.
        main.findViewById(R.id.filter_result).performClick();
        // The drawer slides in as frames are drawn (Robolectric draws none by itself).
        android.graphics.Canvas frame = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(320, 480,
                android.graphics.Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 40; i++) {
            TestSupport.idle(20);
            main.getWindow().getDecorView().draw(frame);
        }
        assertTrue(history.drawerLayout.isDrawerOpen(GravityCompat.END));
        assertTrue(history.isRefreshing);
        View filters = history.navigationView.getHeaderView(0);
        filters.findViewById(R.id.lbl_filter_web).performClick();
        assertEquals(Arrays.asList(recent(), "https://example.com/h"), rows(history));
        assertEquals("1", history.totalCountText.getText().toString());
        assertEquals(app.getColor(R.color.item_active), history.filterResultImage.getImageTintList().getDefaultColor());
        filters.findViewById(R.id.lbl_filter_web).performClick();
        filters.findViewById(R.id.lbl_filter_event).performClick();
        assertEquals(0, rows(history).size());
        assertEquals(View.VISIBLE, main.findViewById(R.id.lbl_data_null).getVisibility());
        filters.findViewById(R.id.lbl_filter_event).performClick();
        assertEquals(9, rows(history).size());

        // Open an older entry, mark it favourite, come back: it heads the list under Favourites.
        row(history, 7).performClick();
        Intent open = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(ResultScanActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(2, open.getIntExtra("key", 0));
        assertEquals("t2", open.<ScanResult>getParcelableExtra("dataObject").displayValue);
        ResultScanActivity result = TestSupport.launch(open);
        result.findViewById(R.id.check_favorite).performClick();
        result.onBackPressed();
        shadowOf(main).receiveResult(open, shadowOf(result).getResultCode(), shadowOf(result).getResultIntent());
        assertEquals(Arrays.asList(app.getString(R.string.title_list_history_scan_1), "t2", recent(), "t6",
                "https://example.com/h", "t5", "t4", "t3", older(), "t1"), rows(history));
    }

    @Test
    public void deleteOneWithUndoThenDeleteAllShown() throws Exception {
        MainActivity main = scanned(app, code("t1", 7), code("https://example.com/x", 8), code("t2", 7), code("t3", 7),
                code("https://example.com/y", 8), code("t4", 7));
        HistoryFragment history = openHistory(main);
        List<String> stored = Arrays.asList("t4", "https://example.com/y", "t3", "t2", "https://example.com/x", "t1");
        assertEquals(stored, rawValues(prefs.getList("result_list_of_scanned_new")));

        // Delete mode shows each row's delete button and the delete-all button.
        main.findViewById(R.id.lbl_img_delete).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_deleteAll).getVisibility());
        View delete = row(history, 7).findViewById(R.id.btn_delete);
        assertEquals(View.VISIBLE, delete.getVisibility());

        // The only older entry goes with its header; undo brings both back and the history keeps it.
        delete.performClick();
        assertEquals(Arrays.asList(recent(), "t4", "https://example.com/y", "t3", "t2", "https://example.com/x"), rows(history));
        assertEquals("5", history.totalCountText.getText().toString());
        TestSupport.idle(500);
        main.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        TestSupport.idle(4000);
        assertEquals(8, rows(history).size());
        assertEquals(older(), rows(history).get(6));
        assertEquals(stored, rawValues(prefs.getList("result_list_of_scanned_new")));

        // Deleted again and the snackbar let go: the entry and its date leave the history.
        row(history, 2).findViewById(R.id.btn_delete).performClick();
        TestSupport.idle(4000);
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
        assertEquals(4, prefs.getList("date_list_of_scanned").size());
    }
}
