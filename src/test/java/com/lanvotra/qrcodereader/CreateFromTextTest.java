/*
 * Checks that a plain-text ACTION_SEND reaching CreateCodeActivity picks the URL or text form by
 * its content. The intent comes either from the create tab's clipboard row or from another app's
 * share. generate launches the form from the intent, checks its header and prefilled field,
 * presses Generate and returns the ScanResult carried by the started screen's intent.
 */
package com.lanvotra.qrcodereader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.EditText;

import com.lanvotra.qrcodereader.activity.CreateCodeActivity;
import com.lanvotra.qrcodereader.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.result.ScanResult;

/** A code made from the clipboard (create tab's clipboard row) and from text shared to the app. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreateFromTextTest extends TestSupport {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Opens the form for the intent, checks its header and prefilled text, presses Generate; the code made. */
    private static ScanResult generate(Intent intent, int header, String prefilled) {
        CreateCodeActivity form = launch(intent);
        assertEquals(form.getString(header), text(form, R.id.txtHeader));
        assertEquals(prefilled, ((EditText) form.findViewById(R.id.inputText)).getText().toString());
        form.findViewById(R.id.generate_btn).performClick();
        return next().getParcelableExtra("dataObject");
    }

    /**
     * The clip is set before the tab opens, and the tab then shows it in content_clipboard.
     */
    @Test
    public void clipboardRowMakesACodeOfTheCopiedUrl() {
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("copied", "https://example.com/page"));
        MainActivity main = openCreateTab();
        assertEquals("https://example.com/page", text(main, R.id.content_clipboard));
        main.findViewById(R.id.clipboard).performClick();
        Intent open = next();
        assertEquals(CreateCodeActivity.class.getName(), open.getComponent().getClassName());
        // The row passes the clip on in the same shape another app's share has, so both paths
        // reach the form the same way.
        assertEquals(Intent.ACTION_SEND, open.getAction());
        assertEquals("text/plain", open.getType());
        assertEquals("https://example.com/page", open.getStringExtra(Intent.EXTRA_TEXT));
        ScanResult made = generate(open, R.string.text_tab_item_create_url, "https://example.com/page");
        // Type 8 is the kind the url button also sends.
        assertEquals(8, made.typeValue);
        assertEquals("https://example.com/page", made.rawValue);
    }

    @Test
    public void sharedTextOpensTheTextFormAndASharedAddressTheUrlForm() {
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Meet at noon");
        boolean offered = false;
        // queryIntentActivities resolves against the manifest, so finding the form proves it takes
        // plain-text shares. The |= keeps the flag true once a match is seen.
        for (ResolveInfo info : app.getPackageManager().queryIntentActivities(share, 0)) {
            offered |= CreateCodeActivity.class.getName().equals(info.activityInfo.name);
        }
        assertTrue("the form is offered as a share target for text", offered);
        // The share is then aimed at the form so launch can start it directly.
        share.setClassName(app, CreateCodeActivity.class.getName());
        ScanResult text = generate(share, R.string.txt_note_document, "Meet at noon");
        // Plain words give the text kind, 7, under the note header.
        assertEquals(7, text.typeValue);
        assertEquals("Meet at noon", text.rawValue);
        // An address without a scheme is shared as a web address.
        share.putExtra(Intent.EXTRA_TEXT, "example.com/menu");
        assertEquals("http://example.com/menu", generate(share, R.string.text_tab_item_create_url, "http://example.com/menu").rawValue);
    }
}
