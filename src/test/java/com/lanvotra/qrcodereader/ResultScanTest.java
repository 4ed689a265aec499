/*
 * Opens the scan result screen for one kind of code at a time and presses its action buttons. For
 * each button it checks the intent started, what lands on the clipboard and the text that is
 * shared. open sends a scanned QR text through scanShared and keeps the activity in screen, so
 * later clicks act on the code opened last. Preference flags and platform settings (SDK level,
 * time zone, call permission) are changed inside a test; the ones that would leak into other tests
 * are put back in finally. The last tests write the favourite and the note to the stored history
 * list, read it back, and check what back returns and the code image that is shown.
 */
package com.lanvotra.qrcodereader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.CalendarContract;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.lanvotra.qrcodereader.activity.PopupActivity;
import com.lanvotra.qrcodereader.activity.ResultCreateActivity;
import com.lanvotra.qrcodereader.activity.ResultScanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

import app.prefs.PreferenceHelper;
import app.result.ResultUtils;
import app.result.ScanResult;

/** ResultScanActivity: the actions of each result type, the Wi-Fi guide, favourite and note, the code image, back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ResultScanTest extends TestSupport {
    /**
     * The four action buttons in screen order. Which action each one holds depends on the code
     * type, so the tests name them by position.
     */
    static final int A1 = R.id.action1_result_btn, A2 = R.id.action2_result_btn_2, A3 = R.id.action2_result_btn_3,
            A4 = R.id.action2_result_btn_4;
    private final Application app = RuntimeEnvironment.getApplication();
    private final PreferenceHelper prefs = PreferenceHelper.getInstance(app);
    /**
     * Replaced by every open or launch; click and text always act on the screen opened last.
     */
    private Activity screen;

    private void open(String text) throws Exception {
        Intent intent = scanShared(BarcodeFormat.QR_CODE, text);
        // Fails early if a code would be routed to some screen other than the result one.
        assertEquals(ResultScanActivity.class.getName(), intent.getComponent().getClassName());
        screen = launch(intent);
    }

    @Test
    public void urlOpensCopiesAndShares() throws Exception {
        // Auto copy must be on before open, because the copy happens as the screen opens.
        prefs.putBoolean("auto_copied", true);
        String url = "https://example.com/page";
        open(url);
        // Opened from a scan with auto copy on: copied at once, told in the in-layout label, hidden 2 s later.
        assertEquals(url, clip());
        // The label is the copied string, a newline, and the value in parentheses.
        assertEquals(app.getString(R.string.copied) + "\n(" + url + ")", text(screen, R.id.lbl_center_toast));
        // 2100 ms is just past the 2 s the label stays visible.
        idle(2100);
        assertEquals(View.GONE, screen.findViewById(R.id.lbl_center_toast).getVisibility());
        assertEquals(app.getString(R.string.result), text(screen, R.id.tv_title));
        assertEquals(app.getString(R.string.action_result_1), text(screen, A1));

        Intent view = click(screen, A1);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(url, view.getDataString());
        // Leaving for an outside app clears is_show_open_ads_in_session; the default of true
        // passed to getBoolean makes a missing key fail as well.
        assertFalse(prefs.getBoolean("is_show_open_ads_in_session", true));
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("other", "other"));
        // The clipboard was just overwritten, so this check proves A2 makes a new copy rather than
        // reusing the one made on open.
        click(screen, A2);
        assertEquals(url, clip());
        assertEquals(url, shared(click(screen, A3)));
        // A link has three actions; the fourth button is gone.
        assertEquals(View.GONE, screen.findViewById(A4).getVisibility());
    }

    @Test
    public void textCopiesSendsSmsSharesAndSearchesOneDimensionalCodes() throws Exception {
        open("hello world");
        assertEquals(app.getString(R.string.action_result_10), text(screen, A1));
        // For plain text the first action copies.
        click(screen, A1);
        assertEquals("hello world", clip());
        Intent sms = click(screen, A2);
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("sms:", sms.getDataString());
        assertEquals("hello world", sms.getStringExtra("sms_body"));
        assertEquals("hello world", shared(click(screen, A3)));
        // Share disables its button after one tap; the email test shows a resume enabling it
        // again.
        assertFalse(screen.findViewById(A3).isEnabled());

        // On a 1-D code the second action is a web search with the engine chosen in settings.
        prefs.putInt(3, "search_engine");
        // The engine setting is written before launch, and the stored value 3 must yield the
        // search URL checked below.
        screen = launch(scanShared(BarcodeFormat.CODE_128, "ABC-123"));
        assertEquals(app.getString(R.string.search), text(screen, R.id.txt_action2_result_2));
        Intent search = click(screen, A2);
        assertEquals(Intent.ACTION_VIEW, search.getAction());
        assertEquals("http://duckduckgo.com/?q=ABC-123", search.getDataString());
        assertFalse(prefs.getBoolean("is_show_open_ads_in_session", true));

        // A stored text whose format is a name, not a number, opens with the SMS action.
        screen = launch(new Intent(app, ResultScanActivity.class).putExtra("key", 2).putExtra("dataObject",
                new ScanResult(7, "named", "named", "QR_CODE", 0, "named", "Text", "01/02/2024 10:00", "{}")));
        // The entry is passed whole as dataObject with key 2, and its second action carries the
        // SMS label.
        assertEquals(app.getString(R.string.action_result_4), text(screen, R.id.txt_action2_result_2));
    }

    @Test
    public void wifiCopiesPasswordOpensSettingsAndShowsTheGuideOnce() throws Exception {
        open("WIFI:S:HomeNet;T:WPA;P:secret123;;");
        assertEquals(app.getString(R.string.action_result_11), text(screen, A1));
        // One tap opens Wi-Fi settings in a new task, copies the password and counts one showing
        // of the guide.
        Intent settings = click(screen, A1);
        assertEquals("android.settings.WIFI_SETTINGS", settings.getAction());
        assertTrue((settings.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals("secret123", clip());
        assertEquals(1, prefs.getInt("num_guide_connect_wifi"));
        // The guide starts after a delay, so 1.6 s is let pass before next() is read.
        idle(1600);
        Intent guide = next();
        assertEquals(PopupActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals("HomeNet", guide.getStringExtra("Wifi name"));
        // The guide names the network and closes.
        PopupActivity popup = launch(guide);
        // The guide's first line holds the SSID wrapped in double quotes.
        assertEquals(String.format(app.getString(R.string.text_guide_1_connect_wifi), "\"HomeNet\""), text(popup, R.id.txt_1));
        popup.findViewById(R.id.close).performClick();
        assertTrue(popup.isFinishing());
        // The guide shows once only.
        assertEquals("android.settings.WIFI_SETTINGS", click(screen, A1).getAction());
        idle(1600);
        // next() is null: the second tap started no guide.
        assertNull(next());

        click(screen, A2);
        // Copy puts the SSID, password and security type on separate lines; share uses labelled
        // lines with a blank line between them.
        assertEquals("HomeNet\nsecret123\nWPA", clip());
        assertEquals(app.getString(R.string.txt_note_wifi_ssid) + ":  HomeNet\n\n"
                + app.getString(R.string.txt_note_wifi_password) + ":  secret123", shared(click(screen, A3)));
    }

    @Test
    public void wifiBeforeAndroid10AddsTheNetworkAndConnects() throws Exception {
        // Android 9 (API 28) and older: the app adds the network itself.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        try {
            WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
            // Wi-Fi starts off, so the click can be seen turning it on.
            wifi.setWifiEnabled(false);
            open("WIFI:S:Cafe;T:WEP;P:abcde;;");
            // At this older level the first action carries a different label than on newer ones.
            assertEquals(app.getString(R.string.action_result_2), text(screen, A1));
            assertEquals("android.settings.WIFI_SETTINGS", click(screen, A1).getAction());
            assertTrue(wifi.isWifiEnabled());
            // The new network is the first configured one.
            WifiConfiguration added = wifi.getConfiguredNetworks().get(0);
            // WifiConfiguration needs the SSID and keys wrapped in double quotes; a WEP network
            // gets key management NONE and the WEP40 cipher, matching a 5-character key.
            assertEquals("\"Cafe\"", added.SSID);
            assertEquals("\"abcde\"", added.wepKeys[0]);
            assertTrue(added.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.NONE));
            assertTrue(added.allowedGroupCiphers.get(WifiConfiguration.GroupCipher.WEP40));
            // The added network's id was enabled with true as the second argument.
            assertEquals(android.util.Pair.create(added.networkId, true), shadowOf(wifi).getLastEnabledNetwork());
            open("WIFI:S:Home;T:WPA;P:secret123;;");
            click(screen, A1);
            // A WPA code is added as the second network, with its password as the quoted
            // pre-shared key.
            assertEquals("\"secret123\"", wifi.getConfiguredNetworks().get(1).preSharedKey);
        } finally {
            // Restored in finally, so a failed assert cannot leave the old level set for other
            // tests.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
    }

    @Test
    public void contactAddsToContactsMapsDialsAndEmails() throws Exception {
        // N:Doe,John is shown as John Doe: the part after the comma comes first.
        open("MECARD:N:Doe,John;TEL:+15551234567;EMAIL:john@example.com;ADR:1 Main St;ORG:Acme;;");
        // Each value shows whole, on one line.
        idle(100);
        List<String> values = new ArrayList<>();
        for (TextView value : textViews(screen.getWindow().getDecorView())) {
            if (value.getId() == R.id.txt_result) {
                assertEquals(1, value.getLineCount());
                // The first line fits within the view's width, so nothing is cut off.
                assertTrue(value.getLayout().getLineWidth(0) <= value.getWidth());
                values.add(value.getText().toString());
            }
        }
        // Shown in the order name, phone, address, email, company, which differs from the order of
        // the fields in the code.
        assertEquals(Arrays.asList("John Doe", "+15551234567", "1 Main St", "john@example.com", "Acme"), values);
        Intent insert = click(screen, A1);
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        assertEquals(ContactsContract.Contacts.CONTENT_TYPE, insert.getType());
        assertEquals("John Doe", insert.getStringExtra(ContactsContract.Intents.Insert.NAME));
        assertEquals("+15551234567", insert.getStringExtra(ContactsContract.Intents.Insert.PHONE));
        assertEquals("john@example.com", insert.getStringExtra(ContactsContract.Intents.Insert.EMAIL));
        assertEquals("1 Main St", insert.getStringExtra(ContactsContract.Intents.Insert.POSTAL));
        assertEquals("Acme", insert.getStringExtra(ContactsContract.Intents.Insert.COMPANY));
        // The insert is started for a result, with request code 100.
        assertEquals(100, shadowOf(screen).getNextStartedActivityForResult().requestCode);

        Intent map = click(screen, A2);
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertEquals("http://maps.google.co.in/maps?q=1 Main St", map.getDataString());
        Intent dial = click(screen, A3);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.fromParts("tel", "+15551234567", null), dial.getData());
        // Email goes through a chooser; the intent it wraps is the mail one.
        Intent mail = click(screen, A4).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertArrayEquals(new String[]{"john@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    @Test
    public void emailSendsAddsContactCopiesAndShares() throws Exception {
        open("MATMSG:TO:bob@example.com;SUB:Hello;BODY:See you;;");
        // The email code's first action also goes through a chooser.
        Intent chooser = click(screen, A1);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        // The mail intent names one fixed app package and passes the recipient as an array.
        assertEquals("com.google.android.gm", mail.getPackage());
        assertArrayEquals(new String[]{"bob@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Hello", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("See you", mail.getStringExtra(Intent.EXTRA_TEXT));

        Intent insert = click(screen, A2);
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        assertEquals("bob@example.com", insert.getStringExtra(ContactsContract.Intents.Insert.EMAIL));
        // A contact made from an email code carries no name extra.
        assertFalse(insert.hasExtra(ContactsContract.Intents.Insert.NAME));
        click(screen, A3);
        // Copy joins the recipient, subject and body with newlines.
        assertEquals("bob@example.com\nHello\nSee you", clip());
        assertEquals(app.getString(R.string.text_tab_item_create_email) + ":  bob@example.com\n\n"
                + app.getString(R.string.txt_note_email_subject) + ":  Hello\n\n"
                + app.getString(R.string.result_text) + ":  See you", shared(click(screen, A4)));
        assertFalse(screen.findViewById(A4).isEnabled());
        // Resuming the screen enables the share button again.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen);
        assertTrue(screen.findViewById(A4).isEnabled());
        // A mail link with no recipient: the copied and shared texts start with the subject.
        open("mailto:?subject=Hi&body=Bye");
        click(screen, A3);
        // With no recipient the copy starts at the subject, with no empty first line.
        assertEquals("Hi\nBye", clip());
        assertEquals(app.getString(R.string.txt_note_email_subject) + ":  Hi\n\n"
                + app.getString(R.string.result_text) + ":  Bye", shared(click(screen, A4)));
    }

    @Test
    public void smsSendsCopiesAndShares() throws Exception {
        open("SMSTO:+15550001:Meet at 5");
        Intent sms = click(screen, A1);
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // The number goes into the sms: uri and the message into sms_body.
        assertEquals("sms:+15550001", sms.getDataString());
        assertEquals("Meet at 5", sms.getStringExtra("sms_body"));
        click(screen, A2);
        assertEquals("+15550001\nMeet at 5", clip());
        assertEquals(app.getString(R.string.txt_note_phone) + ":  +15550001\n\n"
                + app.getString(R.string.result_text) + ":  Meet at 5", shared(click(screen, A3)));
        // With no number the share holds the message only.
        open("SMSTO::Meet at 5");
        assertEquals(app.getString(R.string.result_text) + ":  Meet at 5", shared(click(screen, A3)));
    }

    @Test
    public void phoneDialsAddsContactCopiesAndShares() throws Exception {
        open("tel:+15559876543");
        Intent dial = click(screen, A1);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.fromParts("tel", "+15559876543", null), dial.getData());
        // With the call permission granted the number is dialed too.
        shadowOf(app).grantPermissions(android.Manifest.permission.CALL_PHONE);
        // Only the number in the started intent's data is checked, and it is the same with the
        // permission as without.
        assertEquals(Uri.fromParts("tel", "+15559876543", null), click(screen, A1).getData());
        Intent insert = click(screen, A2);
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        assertEquals("+15559876543", insert.getStringExtra(ContactsContract.Intents.Insert.PHONE));
        click(screen, A3);
        assertEquals("+15559876543", clip());
        assertEquals(app.getString(R.string.txt_note_phone) + ":  +15559876543", shared(click(screen, A4)));
    }

    @Test
    public void geoOpensMapAndDirectionsAndShares() throws Exception {
        open("geo:48.8584,2.2945");
        Intent map = click(screen, A1);
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // Coordinates are looked up with the loc: prefix; directions use driving mode and start in
        // a new task.
        assertEquals("http://maps.google.com/maps?q=loc:48.8584,2.2945", map.getDataString());
        Intent directions = click(screen, A2);
        assertEquals("https://www.google.com/maps/dir/?api=1&destination=48.8584,2.2945&travelmode=DRIVING",
                directions.getDataString());
        assertTrue((directions.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals("48.8584,2.2945", shared(click(screen, A3)));
        // A place name in the code is looked up by name.
        screen = launch(scanShared(BarcodeFormat.QR_CODE, "geo:48.8584,2.2945?q=Eiffel"));
        assertEquals("http://maps.google.co.in/maps?q=Eiffel", click(screen, A1).getDataString());
    }

    @Test
    public void eventAddsToCalendarCopiesAndShares() throws Exception {
        // The times are UTC ('Z'); the phone is in New York, 5 hours behind.
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            open("BEGIN:VEVENT\r\nSUMMARY:Team meeting\r\nDESCRIPTION:Weekly sync\r\nLOCATION:Room 1\r\n"
                    + "DTSTART:20240131T100000Z\r\nDTEND:20240131T113000Z\r\nEND:VEVENT");
            List<String> values = new ArrayList<>();
            for (TextView value : textViews(screen.getWindow().getDecorView())) {
                if (value.getId() == R.id.txt_result) {
                    values.add(value.getText().toString());
                }
            }
            // The fourth and fifth values are the start and end: 10:00 and 11:30 UTC show as
            // 05:00:00 and 06:30:00 in New York.
            assertEquals(Arrays.asList("31 Jan 2024, 05:00:00", "31 Jan 2024, 06:30:00"), values.subList(3, 5));
            Intent event = click(screen, A1);
            assertEquals(Intent.ACTION_INSERT, event.getAction());
            assertEquals("vnd.android.cursor.item/event", event.getType());
            assertEquals("Team meeting", event.getStringExtra(CalendarContract.Events.TITLE));
            assertEquals("Weekly sync", event.getStringExtra(CalendarContract.Events.DESCRIPTION));
            // The calendar extras hold UTC epoch millis, so the time zone does not change them.
            assertEquals(Instant.parse("2024-01-31T10:00:00Z").toEpochMilli(), event.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
            assertEquals(Instant.parse("2024-01-31T11:30:00Z").toEpochMilli(), event.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0));
            // Copy and share keep the raw start and end strings, after the summary, location and
            // description.
            String lines = "Team meeting\nRoom 1\nWeekly sync\n20240131T100000Z\n20240131T113000Z";
            click(screen, A2);
            assertEquals(lines, clip());
            assertEquals(lines, shared(click(screen, A3)));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void favouriteAndNoteAreWrittenToHistoryAndReturnedOnBack() throws Exception {
        // A JSON-like text with quotes and a backslash checks that the history entry survives
        // escaping.
        String code = "{\"path\": \"C:\\temp\"}";
        open(code);
        ImageView star = screen.findViewById(R.id.check_favorite);
        star.performClick();
        assertEquals(app.getString(R.string.mark_important), ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_star_ck, shadowOf(star.getDrawable()).getCreatedFromResId());
        // favorite is stored in the entry as the string 1.
        assertEquals("1", historyEntry(0).getString("favorite"));

        screen.findViewById(R.id.img_edit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editText)).setText("  My \"temp\" path ");
        // The note typed with spaces around it is saved trimmed; the quotes inside it are kept.
        dialog.findViewById(R.id.ok).performClick();
        assertFalse(dialog.isShowing());
        String note = "My \"temp\" path";
        assertEquals(note, text(screen, R.id.title_result));
        assertEquals(note, historyEntry(0).getString("noteValue"));
        assertEquals("1", historyEntry(0).getString("favorite"));
        // Unmarking keeps the edited note; the entry still reads back whole.
        star.performClick();
        // The raw first entry of result_list_of_scanned_new is parsed back to check that all its
        // fields survived together.
        ScanResult stored = ResultUtils.parseResult(prefs.getList("result_list_of_scanned_new").get(0), "");
        assertEquals(0, stored.favorite);
        assertEquals(note, stored.noteValue);
        assertEquals(code, stored.displayValue);
        assertEquals(7, stored.typeValue);

        // Back after the first scan: the rate dialog; closing it goes on through the (unfilled) ad and returns.
        screen.findViewById(R.id.iv_back).performClick();
        // Back stops at the rate dialog first; the screen finishes only once the dialog is closed.
        assertFalse(screen.isFinishing());
        Dialog rate = ShadowDialog.getLatestDialog();
        rate.findViewById(R.id.cancel).performClick();
        assertTrue(screen.isFinishing());
        // The returned intent carries the new favourite state, the note and the scan itself.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals(0, result.getIntExtra("newFavorite", -1));
        assertEquals(note, result.getStringExtra("newNoteValue"));
        assertEquals(code, ((ScanResult) result.getParcelableExtra("dataObject")).displayValue);
    }

    @Test
    public void blankNoteFallsBackToTheTypeLabel() throws Exception {
        open("hello note");
        screen.findViewById(R.id.img_edit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editText)).setText("   ");
        dialog.findViewById(R.id.ok).performClick();
        // A note of whitespace only counts as blank; for this text code the label used is
        // txt_note_document.
        assertEquals(app.getString(R.string.txt_note_document), text(screen, R.id.title_result));
        assertEquals(app.getString(R.string.txt_note_document), historyEntry(0).getString("noteValue"));
        // Cancel leaves the note as it was.
        screen.findViewById(R.id.img_edit).performClick();
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editText)).setText("ignored");
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(app.getString(R.string.txt_note_document), historyEntry(0).getString("noteValue"));
    }

    @Test
    public void showCodeOpensTheCodeImage() throws Exception {
        String url = "https://example.com/code";
        open(url);
        Intent create = click(screen, R.id.show_code);
        // The code view opens in view mode and without padding.
        assertTrue(create.getBooleanExtra("is_view_code", false));
        assertFalse(create.getBooleanExtra("is_add_padding_code", true));
        ResultCreateActivity shown = openResult(create);
        // The shown image decodes back to the scanned URL, as a QR code.
        Result decoded = decode((ImageView) shown.findViewById(R.id.outputBitmap));
        assertEquals(url, decoded.getText());
        assertEquals(BarcodeFormat.QR_CODE, decoded.getBarcodeFormat());
        // Back on the code view simply finishes it.
        shown.onBackPressed();
        assertTrue(shown.isFinishing());
    }
}
