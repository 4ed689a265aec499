/*
 * Robolectric tests for the product and ISBN result screen, reached either by sharing a code image
 * or from the history list. They check the screen's labels and the intents its buttons start, the
 * clipboard and center toast after copying, the favourite flag and note stored in the first
 * history entry, and the extras returned when going back.
 */
package com.lanvotra.qrcodereader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.lanvotra.qrcodereader.activity.BarcodeResultActivity;
import com.lanvotra.qrcodereader.activity.MainActivity;
import com.lanvotra.qrcodereader.activity.ResultCreateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.prefs.PreferenceHelper;

/** BarcodeResultActivity (products and ISBN): searches, copy, share, favourite and note, code image. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BarcodeResultTest extends TestSupport {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shared PreferenceHelper for the test app; each test sets the values it relies on before
     * launching.
     */
    private final PreferenceHelper prefs = PreferenceHelper.getInstance(app);
    private BarcodeResultActivity screen;

    @Test
    public void productSearchesCopiesSharesAndShowsTheCode() throws Exception {
        // Search engine 1 is the one the label and the URL below expect to be Bing.
        prefs.putInt(1, "search_engine");
        // A British SIM country, which the Amazon link below turns into the co.uk store.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("gb");
        String code = "4006381333931";
        Intent intent = scanShared(BarcodeFormat.EAN_13, code);
        assertEquals(BarcodeResultActivity.class.getName(), intent.getComponent().getClassName());
        screen = launch(intent);
        assertEquals(code, text(screen, R.id.lbl_content_barcode));
        // The description puts a country before the format name.
        assertEquals("GERMANY - EAN_13", text(screen, R.id.lbl_barcode_desc));
        assertEquals(String.format(app.getString(R.string.search_on_google), "Bing"), text(screen, R.id.lbl_search_on_google));

        Intent search = click(screen, R.id.lbl_search_on_google);
        assertEquals(Intent.ACTION_VIEW, search.getAction());
        assertEquals("http://www.bing.com/search?q=" + code, search.getDataString());
        // Starting a search leaves is_show_open_ads_in_session false; with true as the default,
        // this shows the value was written.
        assertFalse(prefs.getBoolean("is_show_open_ads_in_session", true));
        assertEquals("https://www.amazon.co.uk/s?k=" + code, click(screen, R.id.lbl_search_on_amazon).getDataString());
        // With a gb SIM, eBay still uses its .com site.
        assertEquals("https://www.ebay.com/sch/i.html?_nkw=" + code, click(screen, R.id.lbl_search_on_ebay).getDataString());
        click(screen, R.id.copy_result_btn);
        assertEquals(code, clip());
        // The center label repeats the copied code on a second line, in parentheses.
        assertEquals(app.getString(R.string.copied) + "\n(" + code + ")", text(screen, R.id.lbl_center_toast));
        // Sharing sends the bare code as the text.
        assertEquals(code, shared(click(screen, R.id.share_result_btn)));

        // The code image: a 1-D code gets a white border and decodes back to the same code.
        Intent create = click(screen, R.id.show_code);
        assertTrue(create.getBooleanExtra("is_view_code", false));
        // The padding extra asks the create screen for the white border around a 1-D code.
        assertTrue(create.getBooleanExtra("is_add_padding_code", false));
        ResultCreateActivity shown = openResult(create);
        Result decoded = decode((ImageView) shown.findViewById(R.id.outputBitmap));
        assertEquals(code, decoded.getText());
        assertEquals(BarcodeFormat.EAN_13, decoded.getBarcodeFormat());
    }

    @Test
    public void isbnFromHistoryKeepsFavouriteAndNote() throws Exception {
        String isbn = "9780306406157";
        // Sharing the code also stores it in history, which the list below reads.
        scanShared(BarcodeFormat.EAN_13, isbn);
        // Opened from the history tab's list (row 0 is the group's header).
        MainActivity main = openMain();
        row(openHistory(main).recyclerView, 1).itemView.performClick();
        // Opened for a result, which back sends at the end of the test.
        Intent open = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(BarcodeResultActivity.class.getName(), open.getComponent().getClassName());
        screen = launch(open);
        assertEquals(app.getString(R.string.menu_history_scan), text(screen, R.id.tv_title));
        // From history, the description names ISBN before the format.
        assertEquals("ISBN, EAN_13", text(screen, R.id.lbl_barcode_desc));
        assertEquals(app.getString(R.string.note_isbn), text(screen, R.id.lbl_title_barcode));

        screen.findViewById(R.id.check_favorite).performClick();
        assertEquals(app.getString(R.string.mark_important), ShadowToast.getTextOfLatestToast());
        // The favourite flag is stored as the string "1" or "0".
        assertEquals("1", historyEntry(0).getString("favorite"));
        screen.findViewById(R.id.img_edit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editText)).setText("Physics \"Vol 1\" ");
        dialog.findViewById(R.id.ok).performClick();
        assertFalse(dialog.isShowing());
        // The trailing space is trimmed and the quotes are kept.
        assertEquals("Physics \"Vol 1\"", text(screen, R.id.lbl_title_barcode));
        assertEquals("Physics \"Vol 1\"", historyEntry(0).getString("noteValue"));
        assertEquals("1", historyEntry(0).getString("favorite"));
        screen.findViewById(R.id.check_favorite).performClick();
        // A second click clears the flag without touching the note.
        assertEquals("0", historyEntry(0).getString("favorite"));
        assertEquals("Physics \"Vol 1\"", historyEntry(0).getString("noteValue"));
        assertEquals(isbn, historyEntry(0).getString("rawValue"));

        // From history, back returns the edits at once.
        screen.findViewById(R.id.iv_back).performClick();
        assertTrue(screen.isFinishing());
        Intent result = shadowOf(screen).getResultIntent();
        // The returned favourite is the int 0, while history stores the string "0".
        assertEquals(0, result.getIntExtra("newFavorite", -1));
        assertEquals("Physics \"Vol 1\"", result.getStringExtra("newNoteValue"));
    }
}
