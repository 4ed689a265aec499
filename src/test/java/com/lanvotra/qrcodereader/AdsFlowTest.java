/*
 * Robolectric tests that run the app through its splash with remote values naming one or more ad
 * units, then drive each screen whose next step waits on an interstitial or native ad. No ad ever
 * fills, so each test checks that the flow still moves on: the next activity starts, the screen
 * finishes, or counters and flags change as they would after an ad. startApp must run first in
 * each test, because it sets prefs, ads and mainIntent from the splash.
 */
package com.lanvotra.qrcodereader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;

import com.google.zxing.BarcodeFormat;
import com.lanvotra.qrcodereader.activity.BarcodeResultActivity;
import com.lanvotra.qrcodereader.activity.CreateCodeActivity;
import com.lanvotra.qrcodereader.activity.MainActivity;
import com.lanvotra.qrcodereader.activity.ResultCreateActivity;
import com.lanvotra.qrcodereader.activity.ResultScanActivity;
import com.lanvotra.qrcodereader.activity.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ads.AdsManager;
import app.prefs.PreferenceHelper;
import app.result.ScanResult;

/**
 * With ad units configured (as the remote config would give them) and no ad ever filling,
 * each flow that waits on an ad goes on; the gift dialog says "No ads".
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdsFlowTest extends TestSupport {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by startApp; null until it has run.
     */
    private PreferenceHelper prefs;
    private AdsManager ads;
    private Intent mainIntent;

    /** Starts the app from the launcher through the splash, which fetches the remote values and sets the ads up. */
    private void startApp(String remoteValues) throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // The values are wrapped in braces to form the remote config JSON object.
        remoteConfig("{" + remoteValues + "}");
        mainIntent = startSplash();
        assertEquals(MainActivity.class.getName(), mainIntent.getComponent().getClassName());
        prefs = PreferenceHelper.getInstance(app);
        ads = AdsManager.getInstance(app);
        // A set click limiter and adsReady show that the splash finished setting ads up; some
        // flows skip ads while the limiter is null.
        assertNotNull(ads.clickLimiter);
        assertTrue(ads.adsReady);
    }

    @Test
    public void createFormOpensAfterTheTapInterstitialFailsToFill() throws Exception {
        startApp(interstitials("AB_TAP_ITEM_CREATE"));
        // Cleared first, so the later assertTrue proves that the screen itself asked for a
        // preload.
        ads.pendingLoad = false;
        MainActivity main = launch(mainIntent);
        main.findViewById(R.id.tab_create).performClick();
        // Lets the failed load settle before the slot is checked.
        idle(500);
        // The preload was asked for and got no ad: nothing is waiting in the slot.
        assertTrue(ads.pendingLoad);
        assertNull(ads.interstitials.get(ads.config.tapItemCreateType));
        main.findViewById(R.id.text_btn).performClick();
        Intent form = next();
        assertEquals(CreateCodeActivity.class.getName(), form.getComponent().getClassName());
        // 7 is the type the text button passes to the form; the next test launches the form
        // directly with the same value.
        assertEquals(7, form.getIntExtra("type", 0));
    }

    @Test
    public void createdCodeOpensAfterTheResultInterstitialFailsToFill() throws Exception {
        startApp(interstitials("AB_RESULT_CREATE"));
        // After one launch the open counter reads 1.
        assertEquals(1, prefs.getInt("open_first_app_new"));
        CreateCodeActivity form = launch(new Intent(app, CreateCodeActivity.class).putExtra("type", 7));
        idle(500);
        ((EditText) form.findViewById(R.id.inputText)).setText("made here");
        form.findViewById(R.id.generate_btn).performClick();
        Intent result = next();
        assertEquals(ResultCreateActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("made here", ((ScanResult) result.getParcelableExtra("dataObject")).rawValue);
        // The create counter rises even though no interstitial was shown.
        assertEquals(1, prefs.getInt("count_create_qr"));
    }

    @Test
    public void resultScreensGoBackAfterTheBackInterstitialFailsToFill() throws Exception {
        startApp(interstitials("BACK_RESULT_5_7_9"));
        // Scan 5: the back interstitial is due and the rate dialog is not.
        prefs.putInt(4, "num_scan_code");
        // Sharing the code counts the scan, taking the count from 4 to 5.
        Intent scanned = scanShared(BarcodeFormat.QR_CODE, "words");
        ads.pendingLoad = false;
        ResultScanActivity text = launch(scanned);
        idle(500);
        assertTrue(ads.pendingLoad);
        text.findViewById(R.id.iv_back).performClick();
        assertReturned(text);

        // The count is set back to 4 before each scan, so every screen sees scan 5 again.
        prefs.putInt(4, "num_scan_code");
        BarcodeResultActivity product = launch(scanShared(BarcodeFormat.EAN_13, "4006381333931"));
        idle(500);
        // The system back on the product screen goes through the same back interstitial as the
        // icon on the text screen.
        product.onBackPressed();
        assertReturned(product);

        // Before a click limiter is assigned, no ad shows and back still returns.
        ads.clickLimiter = null;
        prefs.putInt(4, "num_scan_code");
        text = launch(scanShared(BarcodeFormat.QR_CODE, "words"));
        text.findViewById(R.id.iv_back).performClick();
        assertReturned(text);
    }

    @Test
    public void createdCodeScreenGoesBackAfterItsInterstitialsFailToFill() throws Exception {
        startApp(interstitials("BACK_RESULT_VIEW_CODE", "BACK_RESULT_CREATE"));
        // The code image of a scanned result.
        ResultCreateActivity shown = launch(click(launch(scanShared(BarcodeFormat.QR_CODE, "shown")), R.id.show_code));
        idle(500);
        shown.onBackPressed();
        assertTrue(shown.isFinishing());

        // A created code, once saved: back waits on the back-create interstitial, which also clears the saved flag.
        CreateCodeActivity form = launch(new Intent(app, CreateCodeActivity.class).putExtra("type", 7));
        ((EditText) form.findViewById(R.id.inputText)).setText("made here");
        ResultCreateActivity saved = openResult(click(form, R.id.generate_btn));
        saved.findViewById(R.id.save_qr).performClick();
        assertTrue(prefs.getBoolean("is_save_image_qr", false));
        idle(500);
        saved.onBackPressed();
        assertTrue(saved.isFinishing());
        // The flag was true before back and reads false now, even with true as the default, so
        // back stored false rather than removing it.
        assertFalse(prefs.getBoolean("is_save_image_qr", true));
    }

    @Test
    public void settingsBackReturnsToMainAfterTheBackInterstitialFailsToFill() throws Exception {
        startApp(interstitials("BACK_SETTING"));
        prefs.putInt(1, "num_scan_code");
        ads.pendingLoad = false;
        SettingsActivity settings = launch(new Intent(app, SettingsActivity.class));
        idle(500);
        assertTrue(ads.pendingLoad);
        settings.findViewById(R.id.iv_back).performClick();
        // Back from settings starts MainActivity as well as finishing the screen.
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void secondScanOpensItsResultAfterTheScanInterstitialFailsToFill() throws Exception {
        startApp(interstitials("AB_SCAN_RESULT_SECOND"));
        prefs.putInt(1, "num_scan_code");
        String url = "https://example.com/second";
        // The camera is fed frames from this generated QR image, whose path is passed through a
        // system property.
        System.setProperty("camera.frames", codeImage(app.getCacheDir(), "second.png", BarcodeFormat.QR_CODE, url).getAbsolutePath());
        launch(mainIntent);
        Intent result = nextStarted();
        assertEquals(ResultScanActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(url, ((ScanResult) result.getParcelableExtra("dataObject")).rawValue);
        // The camera scan raises the count from 1 to 2, making it the second scan.
        assertEquals(2, prefs.getInt("num_scan_code"));
    }

    @Test
    public void giftDialogSaysNoAds() throws Exception {
        // Only the gift-box unit is built from UNIT. Every other native unit gets a different
        // value, and the result and create natives are switched off.
        String giftBox = "'values_native_ads': {'is_show_gift_box': true, 'is_show_result_scan': false, "
                + "'is_show_create_code': false, 'ID_NATIVE_EXIT_APP': 'native:nothing', 'ID_NATIVE_CLICK_GIFT_BOX': 'native:"
                + UNIT + "', 'ID_NATIVE_RESULT_SCAN': 'native:nothing', 'ID_NATIVE_CREATE_CODE': 'native:nothing', "
                + "'ID_NATIVE_CHANGE_LANGUAGE': 'native:nothing'}";
        startApp(giftBox);
        SettingsActivity settings = launch(new Intent(app, SettingsActivity.class));
        View gift = settings.findViewById(R.id.show_ads);
        assertEquals(View.VISIBLE, gift.getVisibility());
        gift.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The native ad does not fill: the dialog closes and says so.
        idle(500);
        assertFalse(dialog.isShowing());
        assertEquals("No ads", ShadowToast.getTextOfLatestToast());

        // Where ads are off for the country (the SIM's is on the remote off-ads list), no dialog opens at all.
        shadowOf(app.getSystemService(TelephonyManager.class)).setSimCountryIso("de");
        // Clearing the singleton makes startApp build a new AdsManager that reads the country
        // list.
        AdsManager.instance = null;
        // The off-ads list includes "de", the SIM country set above, so the user is treated as
        // premium.
        startApp(giftBox + ", 'iso_country_off_ads': 'fr,de'");
        assertTrue(ads.premiumUser);
        gift = launch(new Intent(app, SettingsActivity.class)).findViewById(R.id.show_ads);
        // Reset so the toast checked below comes from this click and not from the first half of
        // the test.
        ShadowToast.reset();
        gift.performClick();
        // getLatestDialog still returns the first half's closed dialog, because no new dialog
        // opened.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("No ads", ShadowToast.getTextOfLatestToast());
    }
}
