/*
 * Checks when the rating dialog appears behind the scan result's back arrow and what its buttons
 * store. Each case is set up by writing preferences directly: num_scan_code for the scan count,
 * string_date_old for the last day it was shown, plus is_rate_app and ads_visibility. back reports
 * whether a fresh dialog appeared, and assertReturned confirms the screen then went back. The
 * first test walks one sequence in order: close, same day, next day and rate, already rated. The
 * second covers a scan that is not due, a user without ads, and the settings row, which ignores
 * the daily limit.
 */
package com.lanvotra.qrcodereader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.zxing.BarcodeFormat;
import com.lanvotra.qrcodereader.activity.ResultScanActivity;
import com.lanvotra.qrcodereader.activity.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import ads.AdsManager;
import app.prefs.PreferenceHelper;

/** The rate dialog on a scan result's back, once a day; rate or close. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RateDialogTest extends TestSupport {
    private final Application app = RuntimeEnvironment.getApplication();
    private final PreferenceHelper prefs = PreferenceHelper.getInstance(app);

    /**
     * Gives today shifted by offset days as dd/MM/yyyy, the form string_date_old is compared in.
     * Writing day(-1) makes the next launch look like a new day has come.
     */
    private static String day(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("dd/MM/yyyy").format(calendar.getTime());
    }

    /** The result screen of a text code scanned from an image, as the app's given scan. */
    private ResultScanActivity openScanResult(int scan) throws Exception {
        // putInt takes the value before the key. Storing scan - 1 makes the launch that follows
        // count as this scan, so openScanResult(1) stores 0.
        prefs.putInt(scan - 1, "num_scan_code");
        return launch(scanShared(BarcodeFormat.QR_CODE, "some text"));
    }

    /** Presses the screen's back arrow; returns the rate dialog it showed, or null. */
    private static Dialog back(ResultScanActivity result) {
        // The dialog from before the click is noted, so one left over from an earlier step is not
        // taken for a new one; identity is compared, not equality.
        Dialog before = ShadowDialog.getLatestDialog();
        result.findViewById(R.id.iv_back).performClick();
        Dialog latest = ShadowDialog.getLatestDialog();
        return latest == before ? null : latest;
    }

    @Test
    public void shownOnceADayThenCloseOrRate() throws Exception {
        ResultScanActivity first = openScanResult(1);
        Dialog dialog = back(first);
        assertTrue(dialog.isShowing());
        // Opened from the result screen the dialog cannot be cancelled, unlike the one opened from
        // settings below.
        assertFalse(shadowOf(dialog).isCancelable());
        assertFalse(first.isFinishing());
        // Close: today is saved and the screen goes back with its result.
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(day(0), prefs.sharedPreferences.getString("string_date_old", null));
        assertReturned(first);

        // The same day it is not shown again.
        ResultScanActivity second = openScanResult(1);
        assertNull(back(second));
        assertReturned(second);

        // The next day it is back; rating opens the store listing and marks the app rated.
        prefs.editor.putString("string_date_old", day(-1)).commit();
        ResultScanActivity third = openScanResult(1);
        Dialog again = back(third);
        again.findViewById(R.id.rate).performClick();
        assertFalse(again.isShowing());
        Intent store = next();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), store.getDataString());
        assertTrue(prefs.getBoolean("is_rate_app", false));
        // Rating also brings count_close_rate to 1 and saves today's date, as closing does.
        assertEquals(1, prefs.getInt("count_close_rate"));
        assertEquals(day(0), prefs.sharedPreferences.getString("string_date_old", null));
        assertEquals(app.getString(R.string.toast_feedback_app), ShadowToast.getTextOfLatestToast());
        assertReturned(third);

        // Once rated it is not offered again, even on a later day.
        prefs.editor.putString("string_date_old", day(-1)).commit();
        ResultScanActivity fourth = openScanResult(1);
        assertNull(back(fourth));
        assertReturned(fourth);
    }

    @Test
    public void dueCountsPaidUsersAndTheSettingsRow() throws Exception {
        // Due on scan 1, 4, 7, ...: scan 2 goes straight back.
        ResultScanActivity notDue = openScanResult(2);
        assertNull(back(notDue));
        assertReturned(notDue);

        // Without ads (bought) the dialog is never shown.
        prefs.putBoolean("ads_visibility", false);
        // The manager is dropped so a fresh one is built that reads ads as off.
        AdsManager.instance = null;
        ResultScanActivity paid = openScanResult(4);
        assertNull(back(paid));
        assertReturned(paid);
        // Leaving it frees its native ad slot, of which there is none with ads off.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(paid);
        prefs.putBoolean("ads_visibility", true);
        AdsManager.instance = null;

        // The settings rate row (shown when the remote config's is_show_rate_setting is on) always shows
        // the dialog, even after rating the same day; it can be cancelled and closing saves no date.
        prefs.putBoolean("is_rate_app", true);
        // Both conditions that block the dialog on the result screen are set here: already rated,
        // and already shown today.
        prefs.editor.putString("string_date_old", day(0)).commit();
        remoteConfig("{'is_show_rate_setting': true}");
        startSplash();
        SettingsActivity settings = launch(new Intent(app, SettingsActivity.class));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.rate_us).getVisibility());
        settings.findViewById(R.id.rate_us).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(shadowOf(dialog).isCancelable());
        // The date is moved back while the dialog is open: had closing saved a date, the check
        // below would read today instead of day(-3).
        prefs.editor.putString("string_date_old", day(-3)).commit();
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(day(-3), prefs.sharedPreferences.getString("string_date_old", null));
        assertFalse(settings.isFinishing());

        // A star on the rating bar rates like the rate button.
        settings.findViewById(R.id.rate_us).performClick();
        // The dialog is opened again, and the fifth child of its rating bar is clicked.
        Dialog rating = ShadowDialog.getLatestDialog();
        ((ViewGroup) rating.findViewById(R.id.rating_bar)).getChildAt(4).performClick();
        assertFalse(rating.isShowing());
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(),
                next().getDataString());
        assertEquals(1, prefs.getInt("count_close_rate"));
    }
}
