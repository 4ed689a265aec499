/*
 * Robolectric tests that open every barcode form from the create tab, type into it, press Generate
 * and decode the drawn image back. A second test covers the length counter and the failures. The
 * generate helper waits for the toast that marks the end of drawing before asking which screen was
 * started.
 */
package com.lanvotra.qrcodereader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvotra.qrcodereader.activity.CreateBarcodeActivity;
import com.lanvotra.qrcodereader.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import app.prefs.PreferenceHelper;
import app.result.ScanResult;

/** A barcode of each format made on the create tab's barcode form (CreateBarcodeActivity). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreateBarcodeTest extends TestSupport {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Types the text into the form's visible field and presses Generate; once the code is drawn (a toast tells), the screen started, or null. */
    private static Intent generate(CreateBarcodeActivity form, String text) {
        // Formats use either a multi-line or a single-line field; the visible one gets the text.
        EditText field = form.findViewById(R.id.edMultiLine);
        if (field.getVisibility() != View.VISIBLE) {
            field = form.findViewById(R.id.edSingleLine);
        }
        field.setText(text);
        // Cleared so the wait below sees only the toast from this click.
        ShadowToast.reset();
        form.findViewById(R.id.generate_btn).performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        // next gives null when the click started no screen, as happens on failed input.
        return next();
    }

    @Test
    public void eachFormatFromTheCreateTabMakesItsBarcode() {
        MainActivity main = openCreateTab();
        // button, type, title, typed text, stored text, text read back from the image (check digits added)
        Object[][] formats = {
                {R.id.code128_btn, 1, "CODE_128", "Code 128", "Code 128", "Code 128"},
                {R.id.code39_btn, 2, "CODE_39", "abc-39", "ABC-39", "ABC-39"},
                {R.id.code93_btn, 4, "CODE_93", "abc93", "ABC93", "ABC93"},
                {R.id.codabar_btn, 8, "CODABAR", "123456", "123456", "123456"},
                {R.id.data_matrix_btn, 16, "DATA_MATRIX", "Data Matrix", "Data Matrix", "Data Matrix"},
                {R.id.ean_13_btn, 32, "EAN_13", "590123412345", "590123412345", "5901234123457"},
                {R.id.ean_8_btn, 64, "EAN_8", "9638507", "9638507", "96385074"},
                {R.id.itf_btn, 128, "ITF", "12345678", "12345678", "12345678"},
                {R.id.upc_a_btn, 512, "UPC_A", "03600029145", "03600029145", "036000291452"},
                {R.id.upc_e_btn, 1024, "UPC_E", "0123456", "0123456", "01234565"},
                {R.id.pdf_417_btn, 2048, "PDF_417", "PDF 417 text", "PDF 417 text", "PDF 417 text"},
                {R.id.aztec_btn, 4096, "AZTEC", "Aztec text", "Aztec text", "Aztec text"},
        };
        // Types double from 1 to 4096, with 256 not in the table. Check digits appear only in the
        // read-back text: "590123412345" comes back with 7 appended, UPC_A gains 2, EAN_8 gains 4
        // and UPC_E gains 5.
        for (Object[] format : formats) {
            main.findViewById((int) format[0]).performClick();
            Intent open = next();
            assertEquals(CreateBarcodeActivity.class.getName(), open.getComponent().getClassName());
            // The format type travels as an int extra and is stored as its decimal string in
            // valueFormat.
            assertEquals(format[1], open.getIntExtra("type", -1));
            CreateBarcodeActivity form = launch(open);
            assertEquals(format[2], text(form, R.id.txtHeader));
            Intent made = generate(form, (String) format[3]);
            assertEquals(app.getString(R.string.menu_generate_success), ShadowToast.getTextOfLatestToast());
            ScanResult data = made.getParcelableExtra("dataObject");
            // The stored value is the typed text, upper-cased for CODE_39 and CODE_93.
            assertEquals(format[4], data.value);
            assertEquals(String.valueOf(format[1]), data.valueFormat);
            assertTrue(made.getBooleanExtra("is_add_padding_code", false));
            // The message names the format, so a failure shows which one broke.
            assertEquals(format[2] + " read back", format[5],
                    decode(openResult(made).createResultBitmap()).getText());
        }
        // Each successful generate counts once: 12 formats, 12 creations.
        assertEquals(12, PreferenceHelper.getInstance(app).getInt("count_create_qr"));
    }

    @Test
    public void lengthIsCutToTheFormatsLimitAndBadInputShowsTheError() {
        CreateBarcodeActivity ean13 = launch(new Intent(app, CreateBarcodeActivity.class).putExtra("type", 32));
        EditText digits = ean13.findViewById(R.id.edSingleLine);
        TextView counter = ean13.findViewById(R.id.lbl_text);
        // The counter shows the typed length over the EAN-13 limit of 13.
        assertEquals("0/13", counter.getText().toString());
        digits.setText("5901234");
        assertEquals("7/13", counter.getText().toString());
        // Fourteen digits are cut to the first 13, and the counter stops at 13/13.
        digits.setText("59012341234578");
        assertEquals("5901234123457", digits.getText().toString());
        assertEquals("13/13", counter.getText().toString());
        // A wrong check digit cannot be drawn as EAN-13: the error, no result screen, nothing counted.
        assertNull(generate(ean13, "5901234123458"));
        assertEquals(app.getString(R.string.error_format_create_barcode), ShadowToast.getTextOfLatestToast());
        // Nothing typed cannot be drawn either.
        assertNull(generate(launch(new Intent(app, CreateBarcodeActivity.class).putExtra("type", 1)), ""));
        assertEquals(app.getString(R.string.error_format_create_barcode), ShadowToast.getTextOfLatestToast());
        // Neither failure raised the create counter.
        assertEquals(0, PreferenceHelper.getInstance(app).getInt("count_create_qr"));
    }
}
