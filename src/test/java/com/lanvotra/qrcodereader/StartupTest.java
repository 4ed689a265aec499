/*
 * Checks the start path from the launcher intent through the splash. It covers how the splash
 * chooses between the main screen and the language picker, and how it skips ahead when ads are off
 * or the device is offline. It also covers the splash finishing when started onto a running task,
 * the remote config settings for consent and ad units, and its behaviour while paused. The last
 * case is the application's first-launch reset of the stored scan lists. Each test reads the next
 * started intent and the open_first_app_new counter from PreferenceHelper.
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
import android.app.LocaleManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.LocaleList;

import androidx.fragment.app.FragmentActivity;

import com.lanvotra.qrcodereader.activity.MainActivity;
import com.lanvotra.qrcodereader.activity.QRScannerApplication;
import com.lanvotra.qrcodereader.activity.SplashActivity;
import com.lanvotra.qrcodereader.activity.changelanguage.ChangeLanguageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;

import ads.AdsManager;
import app.generate.ScanFragment;
import app.prefs.PreferenceHelper;

/** The start (launcher -> splash -> main screen) with its ad, consent and language steps, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class StartupTest extends TestSupport {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The permission is granted before any launch, as on a device where it was allowed
        // earlier.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
    }

    @Test
    public void launcherGoesThroughSplashToMainScreenWithTheScanTab() {
        SplashActivity splash = launch(launcherIntent());
        // Ads are on and the device is online: the splash shows its layout and waits on the ad chain.
        assertNotNull(splash.findViewById(R.id.linear_progress_bar));
        assertFalse(splash.isFinishing());
        // No ad fills, no language unit in the (empty) remote config: the splash still moves on.
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Masking the flags checks that every bit of NEW_CLEAR_TASK is set, whatever other flags
        // come with it.
        assertEquals(NEW_CLEAR_TASK, next.getFlags() & NEW_CLEAR_TASK);
        assertTrue(splash.isFinishing());
        // The counter is 1 once the splash has passed on to the main screen.
        assertEquals(1, PreferenceHelper.getInstance(app).getInt("open_first_app_new"));

        FragmentActivity main = launch(next);
        // The idle lets the fragment transaction run before the fragment is looked up.
        idle(500);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.layout) instanceof ScanFragment);
    }

    @Test
    public void splashSkipsStraightToMainScreenWhenAdsAreOffOrOffline() {
        // With ads off, the splash never shows its layout, so linear_progress_bar is absent.
        PreferenceHelper.getInstance(app).putBoolean("ads_visibility", false);
        SplashActivity splash = launch(launcherIntent());
        Intent next = next();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(NEW_CLEAR_TASK, next.getFlags() & NEW_CLEAR_TASK);
        assertTrue(splash.isFinishing());
        assertNull(splash.findViewById(R.id.linear_progress_bar));

        PreferenceHelper.getInstance(app).putBoolean("ads_visibility", true);
        // Ads back on but no active network is the second route to the skip.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setDefaultNetworkActive(false);
        splash = launch(launcherIntent());
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Both launches that skipped the splash were counted as app opens.
        assertEquals(2, PreferenceHelper.getInstance(app).getInt("open_first_app_new"));
    }

    @Test
    public void launcherOntoARunningTaskIsDroppedWithoutCounting() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, launcherIntent());
        // Marked as not the task root before create, the splash finishes in create, starts nothing
        // and leaves the open count at 0.
        shadowOf(controller.get()).setIsTaskRoot(false);
        controller.create();
        assertTrue(controller.get().isFinishing());
        assertNull(next());
        assertEquals(0, PreferenceHelper.getInstance(app).getInt("open_first_app_new"));
    }

    /** Starts the splash with a remote config that turns on the language picker's native unit or the splash interstitial. */
    private SplashActivity splashWithRemoteUnit(boolean languageUnit) throws Exception {
        // The config is JSON with single quotes. With languageUnit, the change-language native id
        // gets medium with UNIT and the other two native ids get nothing:nothing; otherwise only
        // the splash interstitials are set.
        remoteConfig(languageUnit ? "{'values_native_ads_new': {'ID_NATIVE_RESULT_SCAN_NEW': 'nothing:nothing', "
                + "'ID_NATIVE_CREATE_CODE_NEW': 'nothing:nothing', 'ID_NATIVE_CHANGE_LANGUAGE_3': 'medium:" + UNIT + "'}}"
                : "{" + interstitials("SPLASH") + "}");
        return launch(launcherIntent());
    }

    @Test
    public void consentAskedForByTheRemoteConfigLetsTheSplashMoveOn() throws Exception {
        remoteConfig("{'is_request_consent': true}");
        // startSplash returns the intent the splash started, which must be the main screen even
        // with consent requested.
        assertEquals(MainActivity.class.getName(), startSplash().getComponent().getClassName());
        // The consent update was asked for (here consent is not required).
        assertTrue(i7.a.a(app).b().f);
    }

    @Test
    public void splashMovesOnWhenItsInterstitialDoesNotFill() throws Exception {
        SplashActivity splash = splashWithRemoteUnit(false);
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The splash interstitial was requested (and once more), and nothing filled the slot.
        assertTrue(splash.adManager.interstitialRetried);
        assertNull(splash.adManager.interstitials.get(splash.adManager.config.splashType));
    }

    @Test
    public void firstRunGoesThroughTheLanguagePickerOnlyWhileNoLanguageIsSaved() throws Exception {
        splashWithRemoteUnit(true);
        Intent next = nextStarted();
        assertEquals(ChangeLanguageActivity.class.getName(), next.getComponent().getClassName());
        // The picker is told it came from the splash and starts in a new, cleared task.
        assertTrue(next.getBooleanExtra("KEY_IS_OPEN_FROM_SPLASH", false));
        assertEquals(NEW_CLEAR_TASK, next.getFlags() & NEW_CLEAR_TASK);

        // A later start (a new ad manager, as after an exit) with a language saved goes to the main screen.
        app.getSystemService(LocaleManager.class).setApplicationLocales(LocaleList.forLanguageTags("fr"));
        // Dropping the static instance makes the next splash build a new ad manager.
        AdsManager.instance = null;
        splashWithRemoteUnit(true);
        next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void splashWaitsWhilePausedAndMovesOnAfterResume() {
        // Animation frames follow app time here (by default Robolectric runs an animation through at once).
        ShadowChoreographer.setPaused(true);
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, launcherIntent()).setup();
        // The test waits until the progress animator exists, so the pause lands mid-animation.
        await(() -> controller.get().animator != null);
        controller.pause();
        int progress = controller.get().progressBar.getProgress();
        // During five paused seconds, no activity may start and the progress value must not
        // change.
        idle(5000);
        assertNull(next());
        assertEquals(progress, controller.get().progressBar.getProgress());
        controller.resume();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void onlyTheFirstLaunchClearsTheStoredScanLists() {
        PreferenceHelper prefs = PreferenceHelper.getInstance(app);
        // The app started once before this test: the first-launch flag is set and no list is stored.
        assertTrue(prefs.getBoolean("open_first_app", false));
        ArrayList<String> stored = new ArrayList<>(Collections.singletonList("{}"));
        prefs.putList("result_list_of_scanned_new", stored);
        prefs.putList("date_list_of_scanned", stored);
        // Running onCreate again with the flag already set must leave the stored lists unchanged.
        app.onCreate();
        assertEquals(stored, prefs.getList("result_list_of_scanned_new"));

        prefs.putBoolean("open_first_app", false);
        // Clearing both the flag and the static firstLaunchTime makes the next onCreate a first
        // launch: it sets the flag, records a time above 0 and empties both lists.
        QRScannerApplication.firstLaunchTime = 0;
        app.onCreate();
        assertTrue(prefs.getBoolean("open_first_app", false));
        assertTrue(QRScannerApplication.firstLaunchTime > 0);
        assertTrue(prefs.getList("result_list_of_scanned_new").isEmpty());
        assertTrue(prefs.getList("date_list_of_scanned").isEmpty());
    }
}
