package com.lanvotra.qrcodereader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.zxing.BarcodeFormat;
import com.lanvotra.qrcodereader.activity.BarcodeResultActivity;
import com.lanvotra.qrcodereader.activity.CreateCodeActivity;
import com.lanvotra.qrcodereader.activity.MainActivity;
import com.lanvotra.qrcodereader.activity.ResultCreateActivity;
import com.lanvotra.qrcodereader.activity.ResultScanActivity;
import com.lanvotra.qrcodereader.activity.SettingsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ads.AdsManager;
import app.prefs.PreferenceHelper;
import app.result.AdsConfigLoader;
import app.result.ScanResult;

/**
 * Job 20: with ad units configured (as the remote config would give them) and no ad ever filling,
 * each flow that waits on an ad goes on; the gift dialog says "No ads".
 */
@RunWith(RobolectricTestRunner.class)
public class AdsFlowTest {
    /** Google's public sample ad unit id. */
    private static final String UNIT = "ca-app-pub-3940256099942544/1033173712";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    private PreferenceHelper prefs;
    private AdsManager ads;
    private Intent mainIntent;

    /** Starts the app from the launcher through the splash, which sets the ads up. */
    @Before
    public void startApp() {
        AdsManager.instance = null;
        AdsConfigLoader.instance = null;
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        launch.setClassName(app, app.getPackageManager().queryIntentActivities(launch, 0).get(0).activityInfo.name);
        TestSupport.launch(launch);
        for (int i = 0; i < 200 && mainIntent == null; i++) {
            TestSupport.idle(100);
            mainIntent = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), mainIntent.getComponent().getClassName());
        prefs = PreferenceHelper.getInstance(app);
        ads = AdsManager.getInstance(app);
        assertNotNull(ads.openAd);
        assertTrue(ads.adsReady);
    }

    @After
    public void tearDown() {
        System.clearProperty("camera.frames");
        AdsManager.instance = null;
    }

    private static void assertReturned(Activity activity) {
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void createFormOpensAfterTheTapInterstitialFailsToFill() {
        ads.config.tapItemCreateId = UNIT;
        ads.pendingLoad = false;
        MainActivity main = TestSupport.launch(mainIntent);
        main.findViewById(R.id.tab_create).performClick();
        TestSupport.idle(500);
        // The preload was asked for and got no ad: nothing is waiting in the slot.
        assertTrue(ads.pendingLoad);
        assertNull(ads.interstitials.get(ads.config.tapItemCreateType));
        main.findViewById(R.id.text_btn).performClick();
        Intent form = shadowOf(app).getNextStartedActivity();
        assertEquals(CreateCodeActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(7, form.getIntExtra("type", 0));
    }

    @Test
    public void createdCodeOpensAfterTheResultInterstitialFailsToFill() {
        ads.config.resultCreateId = UNIT;
        assertEquals(1, prefs.getInt("open_first_app_new"));
        CreateCodeActivity form = TestSupport.launch(new Intent(app, CreateCodeActivity.class).putExtra("type", 7));
        TestSupport.idle(500);
        ((EditText) form.findViewById(R.id.inputText)).setText("made here");
        form.findViewById(R.id.generate_btn).performClick();
        Intent result = shadowOf(app).getNextStartedActivity();
        assertEquals(ResultCreateActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("made here", ((ScanResult) result.getParcelableExtra("dataObject")).rawValue);
        assertEquals(1, prefs.getInt("count_create_qr"));
    }

    @Test
    public void resultScreensGoBackAfterTheBackInterstitialFailsToFill() {
        // Scan 5: the back interstitial is due and the rate dialog is not.
        prefs.putInt(5, "num_scan_code");
        ads.config.backResult579Id = UNIT;
        ads.pendingLoad = false;
        ResultScanActivity text = TestSupport.launch(new Intent(app, ResultScanActivity.class).putExtra("key", 1)
                .putExtra("dataObject", new ScanResult(7, "words", "words", "256", 0, "words", "Text", "", "")));
        TestSupport.idle(500);
        assertTrue(ads.pendingLoad);
        text.findViewById(R.id.iv_back).performClick();
        assertReturned(text);

        BarcodeResultActivity product = TestSupport.launch(new Intent(app, BarcodeResultActivity.class).putExtra("key", 1)
                .putExtra("dataObject", new ScanResult(5, "4006381333931", "4006381333931", "32", 0, "4006381333931", "Product", "", "")));
        TestSupport.idle(500);
        product.onBackPressed();
        assertReturned(product);
    }

    @Test
    public void createdCodeScreenGoesBackAfterItsInterstitialsFailToFill() {
        ads.config.backResultViewCodeId = UNIT;
        ads.config.backResultCreateId = UNIT;
        Intent viewCode = new Intent(app, ResultCreateActivity.class)
                .putExtra("dataObject", new ScanResult("shown", 7, "shown", "256"))
                .putExtra("has_logo", false).putExtra("is_view_code", true).putExtra("is_add_padding_code", false)
                .putExtra("logo", 0).putExtra("uri", (String) null);
        ResultCreateActivity shown = TestSupport.launch(viewCode);
        TestSupport.idle(500);
        shown.onBackPressed();
        assertTrue(shown.isFinishing());

        // After saving, back waits on the back-create interstitial, which also clears the saved flag.
        prefs.putBoolean("is_save_image_qr", true);
        ResultCreateActivity saved = TestSupport.launch(viewCode.putExtra("is_view_code", false));
        TestSupport.idle(500);
        saved.onBackPressed();
        assertTrue(saved.isFinishing());
        assertFalse(prefs.getBoolean("is_save_image_qr", true));
    }

    @Test
    public void settingsBackReturnsToMainAfterTheBackInterstitialFailsToFill() {
        prefs.putInt(1, "num_scan_code");
        ads.config.backSettingId = UNIT;
        ads.pendingLoad = false;
        SettingsActivity settings = TestSupport.launch(new Intent(app, SettingsActivity.class));
        TestSupport.idle(500);
        assertTrue(ads.pendingLoad);
        settings.findViewById(R.id.iv_back).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(settings.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void secondScanOpensItsResultAfterTheScanInterstitialFailsToFill() throws Exception {
        prefs.putInt(1, "num_scan_code");
        ads.config.scanResultSecondId = UNIT;
        String url = "https://example.com/second";
        System.setProperty("camera.frames", ScanTest.code(tmp.getRoot(), "second.png", url, BarcodeFormat.QR_CODE).getAbsolutePath());
        TestSupport.launch(mainIntent);
        Intent result = ScanTest.nextStarted(app);
        assertEquals(ResultScanActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(url, ((ScanResult) result.getParcelableExtra("dataObject")).rawValue);
        assertEquals(2, prefs.getInt("num_scan_code"));
    }

    @Test
    public void giftDialogSaysNoAds() {
        ads.adState.showGiftBox = true;
        ads.adState.clickGiftBoxId = UNIT;
        SettingsActivity settings = TestSupport.launch(new Intent(app, SettingsActivity.class));
        View gift = settings.findViewById(R.id.show_ads);
        assertEquals(View.VISIBLE, gift.getVisibility());
        gift.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The native ad does not fill: the dialog closes and says so.
        TestSupport.idle(500);
        assertFalse(dialog.isShowing());
        assertEquals("No ads", ShadowToast.getTextOfLatestToast());

        // Where ads are off for the country, no dialog opens at all.
        ads.premiumUser = true;
        ShadowToast.reset();
        gift.performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("No ads", ShadowToast.getTextOfLatestToast());
    }
}
