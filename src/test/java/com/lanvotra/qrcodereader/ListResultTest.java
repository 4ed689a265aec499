package com.lanvotra.qrcodereader;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvotra.qrcodereader.activity.ListResultCodeActivity;
import com.lanvotra.qrcodereader.activity.MainActivity;
import com.lanvotra.qrcodereader.activity.ResultScanActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.adapter.ResultListAdapter;
import app.generate.BatchResultAdder;
import app.prefs.PreferenceHelper;
import app.result.ScanResult;
import app.result.ScanUtils;

/** Job 6: the list of several results, opened from the continuous scan's batch panel. */
@RunWith(RobolectricTestRunner.class)
public class ListResultTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final PreferenceHelper prefs = PreferenceHelper.getInstance(app);

    @Before
    public void freshShareFolders() {
        TestSupport.forgetFileProviderRoots();
    }

    /** A decoded QR code as ML Kit hands it over: plain text (7), or a URL (8). */
    static ja.a code(String text, int type) {
        return new ja.a(new la.g_2(256, text, text, type, null, null, null, null,
                type == 8 ? new ja.a.UrlBookmark(text, "") : null, null, null, null));
    }

    /** Scans the codes in continuous mode as the scan tab does, then opens the list from the batch panel. */
    private ListResultCodeActivity openList(ja.a... codes) {
        prefs.putBoolean("is_scan_continuously", true);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = TestSupport.launch(new Intent(app, MainActivity.class));
        ScanUtils.processScanResults(main, Arrays.asList(codes), true, new BatchResultAdder(main.scanFragment));
        main.findViewById(R.id.result_panel).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ListResultCodeActivity.class.getName(), started.getComponent().getClassName());
        return TestSupport.launch(started);
    }

    private static RecyclerView.ViewHolder row(Activity list, int position) {
        RecyclerView recycler = list.findViewById(R.id.recycler_view);
        recycler.scrollToPosition(position);
        TestSupport.idle(100);
        return recycler.findViewHolderForAdapterPosition(position);
    }

    private static String title(Activity list) {
        return ((TextView) list.findViewById(R.id.tv_title)).getText().toString();
    }

    static List<String> rawValues(List<String> entries) throws Exception {
        List<String> raws = new ArrayList<>();
        for (String entry : entries) {
            raws.add(new JSONObject(entry).getString("rawValue"));
        }
        return raws;
    }

    /** Opens the first row, marks it favourite on the result screen and comes back. */
    private static void favouriteFirstRow(ListResultCodeActivity list) {
        row(list, 0).itemView.performClick();
        Intent open = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(ResultScanActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(2, open.getIntExtra("key", 0));
        ResultScanActivity result = TestSupport.launch(open);
        result.findViewById(R.id.check_favorite).performClick();
        result.onBackPressed();
        shadowOf(list).receiveResult(open, shadowOf(result).getResultCode(), shadowOf(result).getResultIntent());
        assertEquals(1, ((ScanResult) list.results.get(0)).favorite);
    }

    @Test
    public void openOneAndExport() throws Exception {
        ListResultCodeActivity list = openList(code("first, one", 7), code("https://example.com/b", 8));
        assertEquals("2 " + list.getString(R.string.text_toolbar_result_2), title(list));
        assertEquals("first, one", ((TextView) row(list, 0).itemView.findViewById(R.id.txt_result)).getText().toString());

        favouriteFirstRow(list);
        assertEquals("1", new JSONObject(prefs.getList("many_result_list_of_scanned").get(0)).getString("favorite"));
        assertEquals("1", new JSONObject(prefs.getList("result_list_of_scanned_new").get(1)).getString("favorite"));

        // Export: the first menu row shares a CSV, the second a text file.
        android.view.ViewGroup menu = list.findViewById(R.id.spinner);
        list.spinnerAdapter.getDropDownView(0, null, menu).performClick();
        Intent share = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/*", share.getType());
        assertEquals(app.getString(R.string.provider_share), share.<Uri>getParcelableExtra(Intent.EXTRA_STREAM).getAuthority());
        List<String> csv = Files.readAllLines(new File(app.getCacheDir(), "files/text.csv").toPath(), StandardCharsets.UTF_8);
        assertEquals(Arrays.asList("date,time,result,note,format,\"rawValue\",\"favorite\"", "first, one\",\"1\"",
                "https://example.com/b\",\"0\""), Arrays.asList(csv.get(0), csv.get(2), csv.get(4)));
        list.spinnerAdapter.getDropDownView(1, null, menu).performClick();
        share = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text.txt", share.<Uri>getParcelableExtra(Intent.EXTRA_STREAM).getLastPathSegment());
        assertEquals("1.  first, one\n\n2.  https://example.com/b\n\n",
                new String(Files.readAllBytes(new File(app.getCacheDir(), "files/text.txt").toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void swipeDeleteWithUndoThenDeleteAll() throws Exception {
        ListResultCodeActivity list = openList(code("one", 7), code("two", 7), code("three", 7));
        ResultListAdapter adapter = list.resultAdapter;

        // The batch lists the codes in scan order, the history newest first. Swipe the first row away, then undo: the row is back and the history keeps it.
        adapter.new SwipeCallback().onSwiped(row(list, 0), ItemTouchHelper.LEFT);
        assertEquals("2 " + list.getString(R.string.text_toolbar_result_2), title(list));
        TestSupport.idle(500);
        list.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        TestSupport.idle(4000);
        assertEquals(3, list.results.size());
        assertEquals("one", ((ScanResult) list.results.get(0)).rawValue);
        assertEquals(Arrays.asList("three", "two", "one"), rawValues(prefs.getList("result_list_of_scanned_new")));

        // Swipe the middle row and let the snackbar go: the history loses that entry and its date.
        adapter.new SwipeCallback().onSwiped(row(list, 1), ItemTouchHelper.RIGHT);
        TestSupport.idle(4000);
        assertEquals(Arrays.asList("three", "one"), rawValues(prefs.getList("result_list_of_scanned_new")));
        assertEquals(2, prefs.getList("date_list_of_scanned").size());
        list.onBackPressed();
        assertEquals(Arrays.asList("one", "three"), rawValues(prefs.getList("many_result_list_of_scanned")));
        assertEquals(2, prefs.getList("many_date_list_of_scanned").size());

        // A new batch (the old one cleared as turning continuous scan off does), delete mode, then
        // delete all and confirm: the shown results leave the history, the others stay.
        prefs.putList("many_result_list_of_scanned", null);
        prefs.putList("many_date_list_of_scanned", null);
        list = openList(code("four", 7));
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
        assertEquals(Arrays.asList("three", "one"), rawValues(prefs.getList("result_list_of_scanned_new")));
        assertEquals(2, prefs.getList("date_list_of_scanned").size());
    }

    @Test
    public void listOfOneFrameLeavesTheBatchAlone() {
        // Single mode: two codes in one frame open the list with the results as extras.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = TestSupport.launch(new Intent(app, MainActivity.class));
        ScanUtils.processScanResults(main, Arrays.asList(code("a", 7), code("b", 7)), false, null);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(2, started.getStringArrayListExtra("listDateResult").size());
        ListResultCodeActivity list = TestSupport.launch(started);
        assertEquals(2, list.results.size());

        // An edit there is the history's (the result screen writes it), not the continuous batch's.
        favouriteFirstRow(list);
        assertEquals(0, prefs.getList("many_result_list_of_scanned").size());
    }
}
