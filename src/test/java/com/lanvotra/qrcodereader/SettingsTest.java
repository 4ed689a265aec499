/*
 * Exercises SettingsActivity against the preference keys that the screens and scans read. Each
 * switch click is expected to write its key, show a note dialog for the two auto-open switches,
 * and be honoured by a fresh settings screen and by later scans. Theme colour and night mode
 * changes are followed through activity recreation, where the ActivityController's get() returns
 * the new instance. tearDown and forgetActivities reset the static night mode and AppCompat's
 * activity set, so a later test does not recreate screens left over from this one. The search
 * engine dialog, the link, share and language rows, the consent row and the remove-ads purchase
 * are covered in turn, with intents, dialogs and toasts read from Robolectric's shadows.
 */
package com.lanvotra.qrcodereader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.zxing.BarcodeFormat;

import com.lanvotra.qrcodereader.activity.MainActivity;
import com.lanvotra.qrcodereader.activity.ResultScanActivity;
import com.lanvotra.qrcodereader.activity.SettingsActivity;
import com.lanvotra.qrcodereader.activity.changelanguage.ChangeLanguageActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import ads.AdsManager;
import app.prefs.PreferenceHelper;
import app.result.ScanUtils;

/** The settings screen: its switches, theme colour and search engine, and its rows. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest extends TestSupport {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A value put here before a launch is what the screen shows, and a value a screen writes is
     * what the assertions read back.
     */
    private final PreferenceHelper prefs = PreferenceHelper.getInstance(app);

    /**
     * AppCompat keeps every started activity in a static set, and a change of night mode recreates
     * them all, also the dead ones of earlier tests: start and end with only this test's own.
     */
    private static void forgetActivities() throws Exception {
        // The static field is read by reflection and cast to a Collection before clearing. If the
        // field is renamed, getDeclaredField throws NoSuchFieldException and the test fails
        // instead of silently skipping the reset.
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((Collection<?>) delegates.get(null)).clear();
    }

    @After
    public void tearDown() throws Exception {
        // Only a test that left night mode on triggers recreation here; otherwise the idle is
        // skipped.
        if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
            // Back to the day mode the main screen sets, this test's screens following it.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            // The idle lets the recreations caused by the mode change run before the activity set
            // is cleared.
            idle(100);
        }
        // Clearing last keeps this test's activities out of the next test's recreations.
        forgetActivities();
    }

    /**
     * Each call builds a new screen, so its switches reflect what is stored at that moment.
     */
    private SettingsActivity open() {
        return launch(new Intent(app, SettingsActivity.class));
    }

    private static boolean checked(SettingsActivity settings, int id) {
        // The id must name a switch or checkbox; any other view type makes the cast throw
        // ClassCastException.
        return ((CompoundButton) settings.findViewById(id)).isChecked();
    }

    /** Switching on auto open web / auto search product shows its note; the note's close button closes it. */
    private static void closeNote(SettingsActivity settings, int text) {
        // The latest dialog is the note only if closeNote runs right after the click that opened
        // it, before any other dialog appears.
        Dialog note = ShadowDialog.getLatestDialog();
        assertEquals(settings.getString(text), ((TextView) note.findViewById(R.id.lbl_content)).getText().toString());
        note.findViewById(R.id.lbt_close).performClick();
        assertFalse(note.isShowing());
    }

    @Test
    public void switchesAreSavedRestoredAndObeyed() throws Exception {
        // Starting from the main screen checks the settings button's intent as well as the screen
        // itself.
        MainActivity main = openMain();
        main.findViewById(R.id.btn_settings).performClick();
        Intent started = next();
        assertEquals(SettingsActivity.class.getName(), started.getComponent().getClassName());
        SettingsActivity settings = launch(started);
        // Stored defaults: vibrate on, everything else off.
        assertTrue(checked(settings, R.id.switch_vibrate));
        for (int id : new int[] {R.id.switch_beep, R.id.auto_copied, R.id.auto_open_web, R.id.auto_open_product,
                R.id.scan_continuously, R.id.switch_night}) {
            assertFalse(checked(settings, id));
        }

        // Order matters here: each auto-open click opens a note, and the note is closed before the
        // next switch is touched, so the latest dialog is always the one just opened.
        settings.findViewById(R.id.switch_beep).performClick();
        settings.findViewById(R.id.switch_vibrate).performClick();
        settings.findViewById(R.id.auto_copied).performClick();
        settings.findViewById(R.id.auto_open_web).performClick();
        closeNote(settings, R.string.note_auto_open_web);
        settings.findViewById(R.id.auto_open_product).performClick();
        closeNote(settings, R.string.note_auto_search_product);
        // The keys differ from the view ids: switch_beep writes sound, and auto_open_product
        // writes auto_search_product. Each default is the opposite of the expected value, so a
        // missing key fails the check.
        assertTrue(prefs.getBoolean("sound", false));
        assertFalse(prefs.getBoolean("vibrate", true));
        assertTrue(prefs.getBoolean("auto_copied", false));
        assertTrue(prefs.getBoolean("auto_open_web", false));
        assertTrue(prefs.getBoolean("auto_search_product", false));
        // Switching auto open web off saves it and shows no note.
        settings.findViewById(R.id.auto_open_web).performClick();
        assertFalse(prefs.getBoolean("auto_open_web", true));
        // No new dialog was shown, so the latest dialog is still the closed note, and isShowing
        // false means the off click opened nothing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Switched back on so that the later visit and the scans see auto open web on.
        settings.findViewById(R.id.auto_open_web).performClick();
        closeNote(settings, R.string.note_auto_open_web);

        // Continuous scan on, then off: turning it off also drops the batch lists.
        settings.findViewById(R.id.scan_continuously).performClick();
        assertTrue(prefs.getBoolean("is_scan_continuously", false));
        // Batch entries are written while the mode is on, so the second click has lists to clear.
        prefs.putList("many_result_list_of_scanned", new ArrayList<>(Collections.singletonList("{}")));
        prefs.putList("many_date_list_of_scanned", new ArrayList<>(Collections.singletonList("01/01/2024 10:00")));
        settings.findViewById(R.id.scan_continuously).performClick();
        assertFalse(prefs.getBoolean("is_scan_continuously", true));
        assertTrue(prefs.getList("many_result_list_of_scanned").isEmpty());
        assertTrue(prefs.getList("many_date_list_of_scanned").isEmpty());

        // The next visit shows the saved states.
        SettingsActivity again = open();
        assertTrue(checked(again, R.id.switch_beep));
        assertFalse(checked(again, R.id.switch_vibrate));
        assertTrue(checked(again, R.id.auto_copied));
        assertTrue(checked(again, R.id.auto_open_web));
        assertTrue(checked(again, R.id.auto_open_product));

        // Obeyed: a scanned link opens straight in the browser ...
        String url = "https://example.com/a";
        // With auto_open_web on, a scanned URL yields a VIEW intent for that exact URL instead of
        // the result screen.
        Intent web = scanShared(BarcodeFormat.QR_CODE, url);
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(url, web.getDataString());
        // ... and a scanned text's result screen copies the text on opening.
        Intent text = scanShared(BarcodeFormat.QR_CODE, "plain words");
        // Plain text is not a link, so it still reaches the result screen; with auto_copied on,
        // the screen puts the text on the clipboard when it is launched.
        assertEquals(ResultScanActivity.class.getName(), text.getComponent().getClassName());
        launch(text);
        assertEquals("plain words", clip());
    }

    @Test
    public void nightModeAndThemeColourRecreateTheScreen() throws Exception {
        // Cleared first, so the recreation that the colour click triggers touches only this
        // controller's activity.
        forgetActivities();
        // The controller is kept because, after each recreation, get() returns the new instance,
        // and that is how the test reaches it.
        ActivityController<SettingsActivity> controller =
                Robolectric.buildActivity(SettingsActivity.class, new Intent(app, SettingsActivity.class)).setup();
        SettingsActivity settings = controller.get();
        // The stored colour (0) is marked, and the screen uses its theme.
        assertEquals(1, ((ViewGroup) settings.findViewById(R.id.color1)).getChildCount());
        assertEquals(app.getColor(R.color.colorPrimary_1), ScanUtils.getAccentColor(settings));

        // Swatches are counted from 0 in color_primary_state, so color3 stores 2. The idle lets
        // the recreation run.
        settings.findViewById(R.id.color3).performClick();
        idle(100);
        assertEquals(2, prefs.getInt("color_primary_state"));
        SettingsActivity recreated = controller.get();
        assertNotSame(settings, recreated);
        assertEquals(app.getColor(R.color.colorPrimary_3), ScanUtils.getAccentColor(recreated));
        // barColour also checks that the bar row beside the status strip has the same colour.
        assertEquals(app.getColor(R.color.colorPrimary_3), barColour(recreated.findViewById(R.id.statusBar)));
        assertEquals(0, ((ViewGroup) recreated.findViewById(R.id.color1)).getChildCount());
        assertEquals(1, ((ViewGroup) recreated.findViewById(R.id.color3)).getChildCount());
        // Other screens take the same theme.
        MainActivity main = launch(new Intent(app, MainActivity.class));
        assertEquals(app.getColor(R.color.colorPrimary_3), ScanUtils.getAccentColor(main));
        assertEquals(app.getColor(R.color.colorPrimary_3),
                barColour(openHistory(main).getView().findViewById(R.id.statusBar)));

        // The night switch acts on a user's touch: saved, applied, screen recreated.
        View night = recreated.findViewById(R.id.switch_night);
        // The pressed state set before performClick is what makes this click count as a touch.
        night.setPressed(true);
        night.performClick();
        idle(100);
        assertTrue(prefs.getBoolean("is_night_mode", false));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // The night change recreated the screen a second time, and the new instance shows the
        // switch on from the stored value.
        assertNotSame(recreated, controller.get());
        assertTrue(checked(controller.get(), R.id.switch_night));
        // The main screen applies the stored mode when it starts.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        launch(new Intent(app, MainActivity.class));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void searchEngineChosenInTheDialogIsSavedAndSearchedWith() throws Exception {
        SettingsActivity settings = open();
        TextView state = settings.findViewById(R.id.lbl_text_state);
        String[] names = settings.getResources().getStringArray(R.array.arr_search_engine);
        // The label shows the name from arr_search_engine at the stored index; with nothing chosen
        // yet it is index 0.
        assertEquals(names[0], state.getText().toString());

        settings.findViewById(R.id.btn_select_search_engine).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RadioButton google = dialog.findViewById(R.id.rbt_google);
        // The saved engine's button is both checked and set in bold.
        assertTrue(google.isChecked());
        assertEquals(Typeface.DEFAULT_BOLD, google.getTypeface());
        // One click saves and dismisses: rbt_ddg stores 3, the label becomes names[3], and the
        // dialog closes with no confirm step.
        dialog.findViewById(R.id.rbt_ddg).performClick();
        assertEquals(3, prefs.getInt("search_engine"));
        assertEquals(names[3], state.getText().toString());
        assertFalse(dialog.isShowing());

        // Reopened, the dialog marks the saved engine.
        settings.findViewById(R.id.btn_select_search_engine).performClick();
        Dialog second = ShadowDialog.getLatestDialog();
        assertTrue(((RadioButton) second.findViewById(R.id.rbt_ddg)).isChecked());
        assertFalse(((RadioButton) second.findViewById(R.id.rbt_google)).isChecked());
        // rbt_qwant stores 8, and the label follows with names[8].
        second.findViewById(R.id.rbt_qwant).performClick();
        assertEquals(8, prefs.getInt("search_engine"));
        assertEquals(names[8], state.getText().toString());

        // The search uses it: a product code with auto search on goes to that engine.
        prefs.putBoolean("auto_search_product", true);
        // With auto_search_product on, an EAN-13 code goes straight to a VIEW of the chosen
        // engine's query URL, with the digits as q.
        Intent search = scanShared(BarcodeFormat.EAN_13, "4006381333931");
        assertEquals(Intent.ACTION_VIEW, search.getAction());
        assertEquals("https://www.qwant.com/?q=4006381333931", search.getDataString());
    }

    @Test
    public void rowsOpenStoreListingPolicyShareAndLanguage() {
        startSplash();
        SettingsActivity settings = open();
        // The store link is built from the package name, so it matches whatever application id the
        // test build uses.
        String listing = "https://play.google.com/store/apps/details?id=" + app.getPackageName();

        // The info row shows the version label, and a click on it opens the store listing.
        assertEquals("Version 1.0", text(settings, R.id.info));
        settings.findViewById(R.id.info).performClick();
        Intent store = next();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(listing, store.getDataString());

        settings.findViewById(R.id.about).performClick();
        Intent policy = next();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals(settings.getString(R.string.link_policy), policy.getDataString());

        settings.findViewById(R.id.share_app).performClick();
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent is wrapped in a chooser. The inner ACTION_SEND comes from EXTRA_INTENT,
        // and its text is the share title and the listing joined by one space.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(settings.getString(R.string.content_title_share_app) + " " + listing,
                share.getStringExtra(Intent.EXTRA_TEXT));
        // Coming back from the share sheet is not an app return (no open ad).
        assertTrue(AdsManager.getInstance(app).openAdPending);

        settings.findViewById(R.id.change_language).performClick();
        assertEquals(ChangeLanguageActivity.class.getName(),
                next().getComponent().getClassName());

        // With consent not required and an empty remote config, the consent, rate, remove-ads
        // and gift rows stay hidden.
        for (int id : new int[] {R.id.consent, R.id.rate_us, R.id.lbl_remove_ads, R.id.show_ads}) {
            // Each row must be GONE, not merely INVISIBLE.
            assertEquals(View.GONE, settings.findViewById(id).getVisibility());
        }
    }

    @Test
    public void consentRowShowsOnlyOnceConsentWasObtained() {
        // The UMP store of a user whose consent was asked for and given (status 3).
        i7.d1_2 consent = i7.a.a(app).b();
        consent.f = true;
        consent.a.b.edit().putInt("consent_status", 3).commit();
        SettingsActivity settings = open();
        View row = settings.findViewById(R.id.consent);
        assertEquals(View.VISIBLE, row.getVisibility());
        // The row's click gets 200 ms of app time; the test only requires that the settings screen
        // is not finishing afterwards.
        row.performClick();
        idle(200);
        assertFalse(settings.isFinishing());
    }

    @Test
    public void removeAdsStaysUnpaid() throws Exception {
        // The remote config's is_show_upgrade_vip, fetched by the splash, offers the upgrade.
        remoteConfig("{'is_show_upgrade_vip': true}");
        startSplash();
        SettingsActivity settings = open();
        // The idle lets the screen apply the fetched config before the row's visibility is read.
        idle(200);
        View layout = settings.findViewById(R.id.lbl_remove_ads);
        assertEquals(View.VISIBLE, layout.getVisibility());
        View removeAds = settings.findViewById(R.id.remove_ads);

        // With billing unavailable, the click only shows alert_billing_unavailable: ads_visibility
        // stays true, the row stays visible, and the ads manager keeps ads on.
        removeAds.performClick();
        idle(200);
        assertEquals(settings.getString(R.string.alert_billing_unavailable), ShadowToast.getTextOfLatestToast());
        assertTrue(prefs.getBoolean("ads_visibility", true));
        assertEquals(View.VISIBLE, layout.getVisibility());
        assertTrue(AdsManager.getInstance(app).adsVisible);

        // Only a purchase that billing reports (here the test's own) turns ads off.
        c4.d_2.setTestPurchase("vip_upgrade");
        // Once the purchase is reported, the idle lets the update run: ads_visibility becomes
        // false, the row hides, a success toast shows, and adsVisible follows.
        idle(200);
        assertFalse(prefs.getBoolean("ads_visibility", true));
        assertEquals(View.GONE, layout.getVisibility());
        assertEquals(settings.getString(R.string.alert_buy_success), ShadowToast.getTextOfLatestToast());
        assertFalse(AdsManager.getInstance(app).adsVisible);
        // After that the row only thanks the user and asks billing nothing.
        ShadowToast.reset();
        // Toasts were reset first, so the success toast seen here comes from this click and not
        // from the earlier purchase.
        removeAds.performClick();
        assertEquals(settings.getString(R.string.alert_buy_success), ShadowToast.getTextOfLatestToast());
    }

    /** The colour of an app bar: its status strip's and the bar row's (the strip's next sibling) background. */
    private static int barColour(View strip) {
        // The bar is the sibling one index after the strip in the same parent, so the strip must
        // not be the last child. Both backgrounds must be ColorDrawable, or the casts throw.
        View bar = ((ViewGroup) strip.getParent()).getChildAt(((ViewGroup) strip.getParent()).indexOfChild(strip) + 1);
        int colour = ((ColorDrawable) strip.getBackground()).getColor();
        assertEquals(colour, ((ColorDrawable) bar.getBackground()).getColor());
        return colour;
    }
}
