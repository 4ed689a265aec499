/*
 * Drives the main screen under Robolectric by clicking its bottom tabs or pressing back, then
 * reading which fragment fills the R.id.layout container and which tab label carries the selected
 * colour. shown and assertSelected are the shared checks and are called after each action. Back
 * from any other tab returns to the scan fragment made at start. Back on the scan tab exits:
 * through a dialog when the device reports enough memory, and at once when ads are off. One test
 * recreates the activity to show the chosen tab survives it.
 */
package com.lanvotra.qrcodereader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lanvotra.qrcodereader.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import ads.AdsManager;
import app.generate.GenerateFragment;
import app.generate.HistoryFragment;
import app.generate.ScanFragment;
import app.prefs.PreferenceHelper;
import app.result.ScanUtils;

/** The main screen's bottom tabs, back to the scan tab, and exit. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends TestSupport {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The main screen reads the device's memory to choose its exit: here a phone of 4 GB, not the test machine's. */
    @Implements(ScanUtils.class)
    public static class FourGigabytePhone {
        @Implementation
        protected static double getTotalMemoryMb() {
            return 4096;
        }
    }

    /**
     * The idle(100) comes before the read so a tab switch that was just clicked has had its turn
     * to commit.
     */
    private static Fragment shown(MainActivity main) {
        idle(100);
        return main.getSupportFragmentManager().findFragmentById(R.id.layout);
    }

    /**
     * All three tabs are checked at once: the chosen one must show colorPrimary_1 and the other
     * two textTabUnSelect, compared as resolved colour ints, so two lit tabs also fail.
     */
    private static void assertSelected(MainActivity main, int selectedTab) {
        int[] tabs = {R.id.tab_create, R.id.tab_scan, R.id.tab_history};
        for (int tab : tabs) {
            int color = tab == selectedTab ? R.color.colorPrimary_1 : R.color.textTabUnSelect;
            assertEquals(main.getResources().getColor(color), ((TextView) main.findViewById(tab)).getCurrentTextColor());
        }
    }

    /** Exit leaves the app: every activity of the task finishes and the home screen is started. */
    private void assertWentHome(MainActivity main) {
        Intent home = next();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(main.isFinishing());
    }

    @Test
    public void tabsSwitchAndBackReturnsToTheScanTab() {
        MainActivity main = openMain();
        // The scan fragment is kept by reference so the back step can prove that this very
        // instance comes back, not a new one.
        ScanFragment scan = (ScanFragment) shown(main);
        assertSelected(main, R.id.tab_scan);

        main.findViewById(R.id.tab_create).performClick();
        assertTrue(shown(main) instanceof GenerateFragment);
        assertSelected(main, R.id.tab_create);
        // Leaving the scan tab hides its camera controls.
        assertEquals(View.GONE, scan.cameraOverlay.getVisibility());
        assertEquals(View.GONE, scan.torchButton.getVisibility());

        main.findViewById(R.id.tab_history).performClick();
        assertTrue(shown(main) instanceof HistoryFragment);
        assertSelected(main, R.id.tab_history);

        main.onBackPressed();
        assertEquals(scan, shown(main));
        assertSelected(main, R.id.tab_scan);
        // Back from a non-scan tab neither finishes the activity nor opens the exit dialog.
        assertFalse(main.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
    }

    /**
     * The shadow takes effect only because app.result is instrumented; without that, the test
     * machine's real memory would decide the branch.
     */
    @Test
    @Config(shadows = FourGigabytePhone.class, instrumentedPackages = "app.result")
    public void backOnTheScanTabExitsThroughTheExitDialog() {
        MainActivity main = openMain();
        shown(main);
        main.onBackPressed();
        // The exit dialog shows on devices with at least 2000 MB of memory (the ads-on case).
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // A tap outside the dialog's content closes it and stays in the app.
        dialog.findViewById(R.id.layout).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());
        // A second back opens the dialog again. It is read afresh, since it may be a new Dialog,
        // and its exit button then closes it and leaves the app.
        main.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.exit).performClick();
        assertFalse(dialog.isShowing());
        assertWentHome(main);
    }

    @Test
    public void withAdsOffBackOnTheScanTabExitsAtOnce() {
        // The flag is written before openMain so the screen sees ads off from its first start.
        PreferenceHelper.getInstance(app).putBoolean("ads_visibility", false);
        MainActivity main = openMain();
        shown(main);
        main.onBackPressed();
        assertNull(ShadowDialog.getLatestDialog());
        assertWentHome(main);
        // Exit drops the ad manager, so the next start builds a fresh one.
        assertNull(AdsManager.instance);
    }

    @Test
    public void recreatedMainScreenReopensTheSavedTab() {
        // The controller is kept rather than the activity, because recreate replaces the activity
        // and controller.get() must be read again afterwards.
        ActivityController<MainActivity> controller = startMain();
        controller.get().findViewById(R.id.tab_history).performClick();
        // shown runs before recreate so the switch to history has committed and is part of the
        // saved state.
        shown(controller.get());
        controller.recreate();
        MainActivity main = controller.get();
        assertTrue(shown(main) instanceof HistoryFragment);
        assertSelected(main, R.id.tab_history);
        // Back from the restored tab still returns to scan.
        main.onBackPressed();
        assertTrue(shown(main) instanceof ScanFragment);
    }
}
