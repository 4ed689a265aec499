/*
 * Hosts three bottom tabs, create, scan and history, at indexes 0, 1 and 2 of tabViews, and swaps
 * the matching fragment into R.id.layout. currentTab starts on scan and survives recreation
 * through the "position" key. onClickTabBottom and onBackPressed change it the same way: they
 * unselect the old tab, replace the fragment, then select the new tab. The scan fragment is one
 * instance kept for the activity's life, while the create and history fragments are built anew on
 * each switch. Pressing back on another tab returns to scan; on scan it either leaves the app or
 * shows an exit dialog with a native ad.
 */
package com.lanvotra.qrcodereader.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lanvotra.qrcodereader.R;

import ads.AdsManager;
import ads.NewNativeAdConfig;

import app.generate.GenerateFragment;
import app.generate.HistoryFragment;
import app.generate.ScanFragment;

import app.prefs.PreferenceHelper;

import app.result.DismissAndCloseClickListener;
import app.listener.DismissClickListener;
import app.result.DismissListener;
import app.result.DismissOnBackKeyListener;
import app.result.ResultUtils;
import app.result.ScanUtils;

public class MainActivity extends AppCompatActivity {
    /**
     * Index into tabViews and createFragment; 1 is scan and the default.
     */
    public int currentTab = 1;
    public ScanFragment scanFragment;
    public final TextView[] tabViews = new TextView[3];

    /**
     * Any view other than the create and history tabs maps to scan, index 1. Clicking the tab
     * already selected does nothing.
     */
    @SuppressLint("NonConstantResourceId")
    public void onClickTabBottom(View view) {
        int newTabIndex;
        switch (view.getId()) {
            case R.id.tab_create:
                newTabIndex = 0;
                break;
            case R.id.tab_history:
                newTabIndex = 2;
                break;
            default:
                newTabIndex = 1;
                break;
        }

        if (newTabIndex != currentTab) {
            // Leaving the scan tab hides the camera overlay, zoom control and torch button on the
            // kept scan fragment.
            if (scanFragment != null && currentTab == 1) {
                scanFragment.cameraOverlay.setVisibility(View.GONE);
                scanFragment.zoomLayout.setVisibility(View.GONE);
                scanFragment.torchButton.setVisibility(View.GONE);
            }

            unselectTab(tabViews[currentTab]);
            currentTab = newTabIndex;
            showFragment(createFragment(currentTab));
            selectTab(tabViews[currentTab]);
        }
    }

    /**
     * A null fragment, which createFragment returns for any index outside 0 to 2, is ignored.
     * commitAllowingStateLoss lets the replace run even after state has been saved, but the
     * transaction may then be lost on restore.
     */
    public void showFragment(Fragment fragment) {
        if (fragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentManager.beginTransaction().replace(R.id.layout, fragment).commitAllowingStateLoss();
        }
    }

    /**
     * Index 1 returns the kept scanFragment, not a new one.
     */
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new GenerateFragment();
            case 1:
                return scanFragment;
            case 2:
                return new HistoryFragment();
            default:
                return null;
        }
    }

    /**
     * Colors the tab's text and compound drawables with the theme's primary color; unselectTab
     * does the same with textTabUnSelect.
     */
    @SuppressLint("UseCompatTextViewDrawableApis")
    public void selectTab(TextView textView) {
        int themeColor = ResultUtils.getPrimaryColorRes(this);

        textView.setTextColor(getResources().getColor(themeColor));

        ResultUtils.tintCompoundDrawables(textView, themeColor);
    }

    @SuppressLint("UseCompatTextViewDrawableApis")
    public void unselectTab(TextView textView) {
        textView.setTextColor(getResources().getColor(R.color.textTabUnSelect));

        ResultUtils.tintCompoundDrawables(textView, R.color.textTabUnSelect);
    }

    @Override
    public void onSaveInstanceState(Bundle instance) {
        super.onSaveInstanceState(instance);
        instance.putInt("position", currentTab);
    }

    @Override
    public void onCreate(Bundle instance) {
        setTheme(ResultUtils.getThemeStyle(this));
        super.onCreate(instance);

        ResultUtils resultUtils = ResultUtils.getInstance();
        resultUtils.setLayoutFullscreen(this);

        PreferenceHelper prefs = PreferenceHelper.getInstance(this);
        boolean nightMode = prefs.getBoolean("is_night_mode", false);

        // Night mode is applied before setContentView so that the layout inflates with the chosen
        // resources.
        if (nightMode) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_main);

        if (instance != null) {
            currentTab = instance.getInt("position");
        }

        // A fresh scan fragment is made on every creation, including after recreation.
        scanFragment = new ScanFragment();

        tabViews[0] = findViewById(R.id.tab_create);
        tabViews[1] = findViewById(R.id.tab_scan);
        tabViews[2] = findViewById(R.id.tab_history);
        for (int i = 0; i < tabViews.length; i++) {
            if (i == currentTab) {
                selectTab(tabViews[currentTab]);
            } else {
                unselectTab(tabViews[i]);
            }
        }
        showFragment(createFragment(currentTab));
    }

    @Override
    public void onBackPressed() {
        // On scan, suppressAds is cleared before the exit handling; on any other tab, back only
        // switches to scan and returns.
        if (currentTab == 1) {
            if (scanFragment != null) {
                scanFragment.suppressAds = false;
            }
        } else {
            unselectTab(tabViews[currentTab]);
            currentTab = 1;
            showFragment(createFragment(currentTab));
            selectTab(tabViews[currentTab]);
            return;
        }
        DismissCallback callback = new DismissCallback() {
            @Override
            public void run() {
                // The exit dialog closed without leaving the app; the scan tab stays as it was.
            }
        };

        double totalMemoryMb = ScanUtils.getTotalMemoryMb();
        // The app closes at once when total memory is under 2000 MB, the ads_visibility preference
        // is off, the device runs API 27 or lower, or the time comparison holds. Only otherwise is
        // the exit dialog built.
        if (2500L > System.currentTimeMillis() || !(totalMemoryMb >= 2000.0) || !PreferenceHelper.getInstance(MainActivity.this).getBoolean("ads_visibility", true) || !(Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1)) {
            ScanUtils.closeAndGoHome(this);
        } else {
            Dialog dialog = new Dialog(this, R.style.MyDialogTheme);

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            Display display = getWindowManager().getDefaultDisplay();
            Point point = new Point();

            display.getSize(point);

            LayoutInflater inflater = LayoutInflater.from(this);
            View view = inflater.inflate(R.layout.alert_exit_app, null);

            // The dialog content takes the full display width and wraps its height.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(point.x, LinearLayout.LayoutParams.WRAP_CONTENT);
            dialog.setContentView(view, layoutParams);

            RelativeLayout relativeLayout = view.findViewById(R.id.layout);

            // Pads the bottom by the system navigation_bar_height dimension, or by 0 when that
            // resource is not found.
            if (ScanUtils.hasNavigationBar(this)) {
                Resources resources = this.getResources();
                int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
                int navBarHeight = resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
                relativeLayout.setPadding(0, 0, 0, navBarHeight);
            }

            relativeLayout.setOnClickListener(new DismissClickListener(dialog));

            TextView exitButton = view.findViewById(R.id.exit);
            exitButton.setOnClickListener(new DismissAndCloseClickListener(dialog, this));

            LinearLayout adsContainer = view.findViewById(R.id.nativeAd);

            AdsManager adsManager = AdsManager.getInstance(this);
            // Fills the dialog's nativeAd container using ad slot 0.
            adsManager.showNativeAd(this, adsContainer, 0);

            dialog.setOnKeyListener(new DismissOnBackKeyListener(dialog, this));
            // Dismissing runs the callback, whose run body does nothing.
            dialog.setOnDismissListener(new DismissListener(callback));

            dialog.show();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        ResultUtils.applyNavigationBarColor(this);
        // Preloads a native ad when the result-scan template is "native"; any other value loads
        // nothing.
        AdsManager adsManager = AdsManager.getInstance(this);
        NewNativeAdConfig tempConfig = adsManager.templateConfig;
        String template = tempConfig.resultScanType;
        if (template.equals("native")) {
            adsManager.loadNativeAd(2, tempConfig.resultScanId, null);
        }
    }

    /**
     * Run on the main thread 500 ms after the exit dialog is dismissed.
     */
    public interface DismissCallback extends Runnable {
    }
}
