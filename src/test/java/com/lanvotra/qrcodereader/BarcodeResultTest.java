package com.lanvotra.qrcodereader;

import static com.lanvotra.qrcodereader.ResultScanTest.clip;
import static com.lanvotra.qrcodereader.ResultScanTest.history;
import static com.lanvotra.qrcodereader.ResultScanTest.scan;
import static com.lanvotra.qrcodereader.ResultScanTest.shared;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.lanvotra.qrcodereader.activity.BarcodeResultActivity;
import com.lanvotra.qrcodereader.activity.ResultCreateActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ads.AdsManager;
import app.prefs.PreferenceHelper;
import app.result.ResultUtils;
import app.result.ScanResult;

/** Jobs 7-9 on BarcodeResultActivity (products and ISBN): searches, copy, share, favourite and note, code image, back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BarcodeResultTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final PreferenceHelper prefs = PreferenceHelper.getInstance(app);
    private BarcodeResultActivity screen;

    @Before
    public void freshAds() {
        AdsManager.instance = null;
    }

    private Intent click(int id) {
        screen.findViewById(id).performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void productSearchesCopiesSharesShowsCodeAndGoesBack() throws Exception {
        prefs.putInt(1, "search_engine");
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("gb");
        String code = "4006381333931";
        Intent intent = scan(code, BarcodeFormat.EAN_13);
        assertEquals(BarcodeResultActivity.class.getName(), intent.getComponent().getClassName());
        screen = TestSupport.launch(intent);
        assertEquals(code, text(R.id.lbl_content_barcode));
        assertEquals("GERMANY - EAN_13", text(R.id.lbl_barcode_desc));
        assertEquals(String.format(app.getString(R.string.search_on_google), "Bing"), text(R.id.lbl_search_on_google));

        Intent search = click(R.id.lbl_search_on_google);
        assertEquals(Intent.ACTION_VIEW, search.getAction());
        assertEquals("http://www.bing.com/search?q=" + code, search.getDataString());
        assertFalse(prefs.getBoolean("is_show_open_ads_in_session", true));
        assertEquals("https://www.amazon.co.uk/s?k=" + code, click(R.id.lbl_search_on_amazon).getDataString());
        assertEquals("https://www.ebay.com/sch/i.html?_nkw=" + code, click(R.id.lbl_search_on_ebay).getDataString());
        click(R.id.copy_result_btn);
        assertEquals(code, clip(app));
        assertEquals(app.getString(R.string.copied) + "\n(" + code + ")", text(R.id.lbl_center_toast));
        assertEquals(code, shared(click(R.id.share_result_btn)));

        // The code image: a 1-D code gets a white border and decodes back to the same code.
        Intent create = click(R.id.show_code);
        assertEquals(ResultCreateActivity.class.getName(), create.getComponent().getClassName());
        assertTrue(create.getBooleanExtra("is_view_code", false));
        assertTrue(create.getBooleanExtra("is_add_padding_code", false));
        ResultCreateActivity shown = TestSupport.launch(create);
        TestSupport.idle(500);
        Result decoded = ResultScanTest.decodeShown(shown.findViewById(R.id.outputBitmap));
        assertEquals(code, decoded.getText());
        assertEquals(BarcodeFormat.EAN_13, decoded.getBarcodeFormat());

        // Back on the fifth scan goes through the back interstitial, which never fills, and still returns.
        prefs.putInt(5, "num_scan_code");
        screen.findViewById(R.id.iv_back).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void isbnFromHistoryKeepsFavouriteAndNote() throws Exception {
        String isbn = "9780306406157";
        scan(isbn, BarcodeFormat.EAN_13);
        // Opened from the history list as HistoryLoader does: the stored entry, key 2, no auto copy.
        ScanResult item = ResultUtils.parseResult(prefs.getList("result_list_of_scanned_new").get(0),
                prefs.getList("date_list_of_scanned").get(0));
        screen = TestSupport.launch(new Intent(app, BarcodeResultActivity.class).putExtra("key", 2)
                .putExtra("dataObject", item).putExtra("isCopied", false));
        assertEquals(app.getString(R.string.menu_history_scan), text(R.id.tv_title));
        assertEquals("ISBN, EAN_13", text(R.id.lbl_barcode_desc));
        assertEquals(app.getString(R.string.note_isbn), text(R.id.lbl_title_barcode));

        screen.findViewById(R.id.check_favorite).performClick();
        assertEquals(app.getString(R.string.mark_important), ShadowToast.getTextOfLatestToast());
        assertEquals("1", history(0).getString("favorite"));
        screen.findViewById(R.id.img_edit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editText)).setText("Physics \"Vol 1\" ");
        dialog.findViewById(R.id.ok).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("Physics \"Vol 1\"", text(R.id.lbl_title_barcode));
        assertEquals("Physics \"Vol 1\"", history(0).getString("noteValue"));
        assertEquals("1", history(0).getString("favorite"));
        screen.findViewById(R.id.check_favorite).performClick();
        assertEquals("0", history(0).getString("favorite"));
        assertEquals("Physics \"Vol 1\"", history(0).getString("noteValue"));
        assertEquals(isbn, history(0).getString("rawValue"));

        // From history, back returns the edits at once.
        screen.findViewById(R.id.iv_back).performClick();
        assertTrue(screen.isFinishing());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals(0, result.getIntExtra("newFavorite", -1));
        assertEquals("Physics \"Vol 1\"", result.getStringExtra("newNoteValue"));
    }
}
