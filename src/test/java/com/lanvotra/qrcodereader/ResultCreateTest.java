/*
 * Exercises the screen for a created code. created() fills the text form, ticks its logo if asked,
 * presses generate and returns the intent the form started; each test then opens that intent. The
 * save test captures the MediaStore insert and the bytes written through a registered stream. The
 * share test reads the cached PNG behind the FileProvider uri, and the print test swaps in
 * RecordingPrintManager to catch the adapter. Each image is decoded back to check it still holds
 * the entered text. The last test feeds in text too long for a QR code, so saving fails with no
 * bitmap.
 */
package com.lanvotra.qrcodereader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.FileProvider;

import com.lanvotra.qrcodereader.activity.CreateCodeActivity;
import com.lanvotra.qrcodereader.activity.ResultCreateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import app.prefs.PreferenceHelper;
import app.print.PrintBuilder;

/** The screen of a created code (ResultCreateActivity): save to the gallery, share, print, with a logo. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ResultCreateTest extends TestSupport {
    private static final String TEXT = "Created on the text form";

    private final Application app = RuntimeEnvironment.getApplication();

    /** Makes a text code on the text form, with or without the form's logo: the result screen the form starts. */
    private Intent created(String text, boolean logo) {
        CreateCodeActivity form = launch(new Intent(app, CreateCodeActivity.class).putExtra("type", 7));
        ((EditText) form.findViewById(R.id.inputText)).setText(text);
        if (logo) {
            form.findViewById(R.id.ckb_logo).performClick();
        }
        form.findViewById(R.id.generate_btn).performClick();
        // The result screen is not launched here; its intent is returned so each test can open it
        // with openResult or launch.
        return next();
    }

    @Test
    public void saveWritesThePngToThePicturesFolderOfMediaStore() {
        ResultCreateActivity result = openResult(created(TEXT, false));
        ShadowContentResolver resolver = shadowOf(app.getContentResolver());
        // The output stream is registered for the uri the screen is expected to write to, so the
        // bytes it saves land in png instead of in storage.
        resolver.setNextDatabaseIdForInserts(0);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        resolver.registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), png);
        result.findViewById(R.id.save_qr).performClick();
        ContentValues row = resolver.getInsertStatements().get(0).getContentValues();
        assertEquals("image/png", row.getAsString("mime_type"));
        assertEquals("Pictures/" + app.getString(R.string.app_name), row.getAsString("relative_path"));
        // The first update must clear is_pending, the MediaStore step that makes a saved image
        // visible to other apps.
        assertEquals(Boolean.FALSE, resolver.getUpdateStatements().get(0).getContentValues().getAsBoolean("is_pending"));
        // Round trip: the captured bytes decode to a bitmap whose code reads back as TEXT.
        assertEquals(TEXT, decode(BitmapFactory.decodeByteArray(png.toByteArray(), 0, png.size())).getText());
        assertTrue(PreferenceHelper.getInstance(app).getBoolean("is_save_image_qr", false));
        Dialog saved = ShadowDialog.getLatestDialog();
        assertTrue(saved.isShowing());
        saved.findViewById(R.id.btn_close).performClick();
        assertFalse(saved.isShowing());
    }

    @Test
    public void shareSendsTheCodeWithItsLogoThroughTheFileProvider() throws Exception {
        ResultCreateActivity result = openResult(created(TEXT, true));
        assertEquals(View.VISIBLE, result.findViewById(R.id.img_logo).getVisibility());
        result.findViewById(R.id.shareQR).performClick();
        // Sharing disables its button; the scan screen's tests show a resume turning such a button
        // back on.
        assertFalse(result.findViewById(R.id.shareQR).isEnabled());
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(app.getString(R.string.provider_share), uri.getAuthority());
        // The PNG is expected at cache/images/image.png, and the sent uri must be exactly what
        // FileProvider gives for that file under the provider_share authority.
        File file = new File(new File(app.getCacheDir(), "images"), "image.png");
        assertEquals(FileProvider.getUriForFile(app, app.getString(R.string.provider_share), file), uri);
        byte[] png = Files.readAllBytes(file.toPath());
        Bitmap shared = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertEquals(TEXT, decode(shared).getText());
        // The text form's logo is drawn in the middle of the code.
        int logo = BitmapFactory.decodeResource(app.getResources(), R.drawable.ic_logo_text).getPixel(0, 0);
        // The logo's corner pixel and the code's centre pixel are each read at their own size; a
        // match shows the logo covers the middle of the code.
        assertEquals(logo, shared.getPixel(shared.getWidth() / 2, shared.getHeight() / 2));
    }

    /** Records what the app hands to the print framework. */
    @Implements(PrintManager.class)
    public static class RecordingPrintManager {
        /**
         * Static, so the test can read what print received after the click without holding the
         * shadow; print returns null and nothing is printed.
         */
        static String jobName;
        static PrintDocumentAdapter adapter;
        static PrintAttributes attributes;

        @Implementation
        protected PrintJob print(String name, PrintDocumentAdapter documentAdapter, PrintAttributes printAttributes) {
            jobName = name;
            adapter = documentAdapter;
            attributes = printAttributes;
            return null;
        }
    }

    @Test
    @Config(shadows = RecordingPrintManager.class)
    public void printHandsTheCodeToThePrintManager() {
        openResult(created(TEXT, false)).findViewById(R.id.printer).performClick();
        assertEquals(app.getString(R.string.txt_note_document), RecordingPrintManager.jobName);
        // The job asks for colour on a portrait page of unknown size.
        assertEquals(PrintAttributes.MediaSize.UNKNOWN_PORTRAIT, RecordingPrintManager.attributes.getMediaSize());
        assertEquals(PrintAttributes.COLOR_MODE_COLOR, RecordingPrintManager.attributes.getColorMode());
        assertNotNull(RecordingPrintManager.adapter);
        // The adapter is cast to PrintBuilder.PrintAdapter to reach its bitmap, which must decode
        // to the entered text.
        assertEquals(TEXT, decode(((PrintBuilder.PrintAdapter) RecordingPrintManager.adapter).bitmap).getText());
    }

    @Test
    public void savingALogoCodeThatCouldNotBeDrawnTellsOfTheImageError() {
        // More text than a QR code holds: the screen has no code to save.
        ResultCreateActivity result = launch(created(new String(new char[300]).replace("\0", "some text "), true));
        // Each of the 300 NUL chars becomes the 10-char phrase, for 3000 chars with the logo on;
        // idle(500) gives the screen time to try drawing before sourceBitmap is checked.
        idle(500);
        assertNull(result.sourceBitmap);
        result.findViewById(R.id.save_qr).performClick();
        // With no bitmap to save, the screen shows the Image error toast.
        assertEquals("Image error", ShadowToast.getTextOfLatestToast());
    }
}
