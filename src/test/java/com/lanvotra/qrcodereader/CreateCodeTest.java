/*
 * Drives the code-creation form under Robolectric for every code kind and checks the ScanResult it
 * hands to the next screen. Each test opens the form in one of two ways: through the create tab's
 * buttons, or directly with a "type" extra. It then fills the fields through generate and reads
 * the started intent back with next. The first test also decodes the bitmap the result screen
 * draws, and checks the creation counter kept in PreferenceHelper.
 */
package com.lanvotra.qrcodereader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.lanvotra.qrcodereader.activity.CreateCodeActivity;
import com.lanvotra.qrcodereader.activity.MainActivity;
import com.lanvotra.qrcodereader.activity.ResultCreateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import app.prefs.PreferenceHelper;
import app.result.ScanResult;

/** A QR code of each kind made on the create tab's form (CreateCodeActivity). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreateCodeTest extends TestSupport {
    /**
     * Ids in the order generate fills them: the i-th typed value goes to FIELDS[i]. A kind's
     * values must therefore follow this order; for a contact that is name, phone, address, email,
     * org, note. More than six values would run past the array.
     */
    private static final int[] FIELDS = {R.id.inputText, R.id.inputText2, R.id.inputText3, R.id.inputText4, R.id.org, R.id.note};

    private final Application app = RuntimeEnvironment.getApplication();

    /** The form of the given kind, opened with the intent the create tab sends. */
    private CreateCodeActivity form(int type) {
        // The kind travels only as the int "type" extra, the same extra the create tab's buttons
        // put on their intents, as the first test asserts.
        return launch(new Intent(app, CreateCodeActivity.class).putExtra("type", type));
    }

    /** Types the values into the form's fields in order and presses Generate; the screen started, or null. */
    private static Intent generate(CreateCodeActivity form, String... values) {
        // Only the first values.length fields are written; the others keep whatever the form
        // already holds, which the blank-field test relies on.
        for (int i = 0; i < values.length; i++) {
            ((EditText) form.findViewById(FIELDS[i])).setText(values[i]);
        }
        form.findViewById(R.id.generate_btn).performClick();
        // next gives null when the click started no screen, which is how a refused Generate shows
        // up.
        return next();
    }

    /**
     * Walks all seven kinds through the tab, so each button's intent, the form's composing and the
     * result screen's drawing are checked together.
     */
    @Test
    public void eachKindFromTheCreateTabMakesItsCode() {
        MainActivity main = openCreateTab();
        // button, type, typed values, code text, stored text, the kind's logo
        Object[][] kinds = {
                {R.id.contact_btn, 1, new String[]{"Ann Lee", "5551234", "1 Main St", "ann@example.com", "Acme", "hi"},
                        "BEGIN:VCARD\nVERSION:3.0\nN:Ann Lee\nTEL:5551234\nEMAIL:ann@example.com\nADR:1 Main St\nORG:Acme\nNOTE:hi\nEND:VCARD",
                        "Ann Lee<,;>5551234<,;>1 Main St<,;>ann@example.com<,;>Acme<,;> <,;>hi<,;> ", R.drawable.ic_logo_contact},
                {R.id.email_btn, 2, new String[]{"ann@example.com", "Hello", "Body text"},
                        "MATMSG:TO:ann@example.com;SUB:Hello;BODY:Body text;;", "ann@example.com<,;>Hello<,;>Body text", R.drawable.ic_logo_email},
                {R.id.phone_btn, 4, new String[]{"5551234"}, "TEL:5551234", "5551234", R.drawable.ic_logo_phone},
                {R.id.sms_btn, 6, new String[]{"5551234", "hey"}, "SMSTO:5551234:hey", "5551234<,;>hey", R.drawable.ic_logo_sms},
                {R.id.text_btn, 7, new String[]{"Plain words"}, "Plain words", "Plain words", R.drawable.ic_logo_text},
                {R.id.url_btn, 8, new String[]{"example.com"}, "http://example.com", "http://example.com", R.drawable.ic_logo_url},
                {R.id.wifi_btn, 9, new String[]{"Home", "secret"}, "WIFI:S:Home;T:WPA;P:secret;;", "Home<,;>secret<,;>WPA", R.drawable.ic_logo_wifi},
        };
        for (Object[] kind : kinds) {
            main.findViewById((int) kind[0]).performClick();
            Intent open = next();
            assertEquals(CreateCodeActivity.class.getName(), open.getComponent().getClassName());
            assertEquals(kind[1], open.getIntExtra("type", -1));
            // Clears old toasts so the toast read below is the one this Generate raised, not one
            // left from the previous kind.
            ShadowToast.reset();
            // The form is built from the exact intent the tab started, so the type extra is the
            // tab's own.
            Intent made = generate(launch(open), (String[]) kind[2]);
            ScanResult data = made.getParcelableExtra("dataObject");
            assertEquals(kind[3], data.rawValue);
            assertEquals(kind[4], data.value);
            assertEquals(kind[1], data.typeValue);
            assertEquals("256", data.valueFormat);
            // With a default of true, this fails if has_logo is missing. The form sends it as
            // false while still naming the kind's logo in "logo".
            assertFalse(made.getBooleanExtra("has_logo", true));
            assertEquals(kind[5], made.getIntExtra("logo", 0));
            assertEquals(app.getString(R.string.menu_generate_success), ShadowToast.getTextOfLatestToast());
            ResultCreateActivity result = openResult(made);
            // Decoding the drawn bitmap must give the same text as rawValue, so what is drawn
            // matches what is stored.
            assertEquals(kind[3], decode(result.sourceBitmap).getText());
        }
        // One successful Generate per kind, seven in all, each adding one to count_create_qr.
        assertEquals(7, PreferenceHelper.getInstance(app).getInt("count_create_qr"));
    }

    @Test
    public void wifiSecurityUrlSchemeAndQuotesAreComposedAsTyped() {
        CreateCodeActivity wifi = form(9);
        // Spinner position 1 gives WEP and 2 gives None; the untouched position gives WPA, as in
        // the first test.
        wifi.wifiTypeSpinner.setSelection(1);
        assertEquals("WIFI:S:Cafe;T:WEP;P:pw;;", ((ScanResult) generate(wifi, "Cafe", "pw").getParcelableExtra("dataObject")).rawValue);
        wifi = form(9);
        wifi.wifiTypeSpinner.setSelection(2);
        ScanResult open = generate(wifi, "Cafe", "").getParcelableExtra("dataObject");
        // An empty password still writes the P: field.
        assertEquals("WIFI:S:Cafe;T:None;P:;;", open.rawValue);
        // The stored value keeps an empty slot for the password between the separators.
        assertEquals("Cafe<,;><,;>None", open.value);
        // A URL that already names its scheme, or starts with www., gets no http:// in front.
        assertEquals("https://example.com/a", ((ScanResult) generate(form(8), "https://example.com/a").getParcelableExtra("dataObject")).rawValue);
        assertEquals("www.example.com", ((ScanResult) generate(form(8), "www.example.com").getParcelableExtra("dataObject")).rawValue);
        // Quotes are stored as &' and drawn into the code as typed.
        Intent quoted = generate(form(7), "say \"hi\"");
        assertEquals("say &'hi&'", ((ScanResult) quoted.getParcelableExtra("dataObject")).rawValue);
        // Here rawValue and the drawn text differ: &' is only the stored form of a quote.
        assertEquals("say \"hi\"", decode(openResult(quoted).sourceBitmap).getText());
    }

    @Test
    public void blankPrimaryFieldShowsTheMessageAndMakesNothing() {
        // The subject is typed first. generate only writes inputText, so the subject is still
        // there at the second Generate.
        CreateCodeActivity email = form(2);
        ((EditText) email.findViewById(R.id.inputText2)).setText("Subject");
        // A whitespace-only address counts as blank: nothing is started and the email prompt is
        // toasted.
        assertNull(generate(email, "   "));
        assertEquals(app.getString(R.string.type_here_email_content), ShadowToast.getTextOfLatestToast());
        // Nothing was made, so the counter stays at zero.
        assertEquals(0, PreferenceHelper.getInstance(app).getInt("count_create_qr"));
        // The button stays armed, so the code is made once the address is typed.
        Intent made = generate(email, "ann@example.com");
        // The same form instance is used again. The null check turns a refused Generate into an
        // assertion failure rather than an exception.
        assertTrue(made != null && ((ScanResult) made.getParcelableExtra("dataObject")).rawValue.startsWith("MATMSG:TO:ann@example.com;SUB:Subject;"));
    }
}
