/*
 * Runs first-launch setup and drives app-open ads from process lifecycle events. On the first
 * launch it sets the open_first_app flag, records firstLaunchTime and clears two stored scan
 * lists. Activity callbacks track the most recently started activity. Process onStop requests a
 * new app-open ad when the held one is missing or older than 14400 seconds, and process onResume
 * shows the held ad on the tracked activity. Both paths do nothing when the static
 * appOpenAdManager is null, the is_show_open_ads_in_session preference is set, or the tracked
 * activity is the splash screen.
 */
package com.lanvotra.qrcodereader.activity;

import app.listener.BaseApplication;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import ads.AdsManager;
import ads.OpenAdCallback;
import ads.OpenAdLoadCallback;

import app.result.AdDialogFragment;

import app.prefs.PreferenceHelper;

import java.util.Calendar;
import java.util.Date;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class QRScannerApplication
        extends BaseApplication implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {

    public Activity currentActivity;
    /**
     * Milliseconds since the epoch, set only when the first-launch branch runs in this process;
     * otherwise it stays 0.
     */
    public static long firstLaunchTime;
    @SuppressLint("StaticFieldLeak")
    public static AdsManager appOpenAdManager;

    @Override
    public void onCreate() {
        super.onCreate();

        // The flag is written before the lists are cleared, so this branch runs once until app
        // data is cleared.
        if (!PreferenceHelper.getInstance(this.getApplicationContext())
                .getBoolean("open_first_app", false)) {
            PreferenceHelper.getInstance(getApplicationContext())
                    .putBoolean("open_first_app", true);

            Calendar currentDateTime = Calendar.getInstance();

            Date currentTime = currentDateTime.getTime();
            firstLaunchTime = currentTime.getTime();

            PreferenceHelper.getInstance(getApplicationContext())
                    .putList("result_list_of_scanned_new", null);
            PreferenceHelper.getInstance(getApplicationContext())
                    .putList("date_list_of_scanned", null);
        }

        registerActivityLifecycleCallbacks(this);

        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // While an app-open ad is showing, currentActivity keeps the activity it had before.
        if (appOpenAdManager != null && !appOpenAdManager.openAdShowing) {
            currentActivity = activity;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onCreate(LifecycleOwner owner) {

    }

    @Override
    public void onResume(LifecycleOwner owner) {
        if (appOpenAdManager != null && !PreferenceHelper.getInstance(this)
                .getBoolean("is_show_open_ads_in_session", false)) {
            // A pending flag consumes one resume: it is cleared and that resume shows nothing.
            if (appOpenAdManager.openAdPending) {
                appOpenAdManager.openAdPending = false;
                return;
            }

            if (currentActivity instanceof SplashActivity) {
                return;
            }

            AdsManager manager = appOpenAdManager;

            if (manager.openAdShowing || manager.openAdPending || manager.fullscreenShowing) {
                Log.e("checkOpenAds", "The app open ad is already showing.");
            } else if (manager.currentOpenAd == null) {
                Log.e("checkOpenAds", "The app open ad is not ready yet.");
            } else {
                int loadTime = manager.openAdLoadTime;
                // Time is in seconds, like openAdLoadTime. For example, openAdLoadTime 1,000,000 and now
                // 1,010,000 differ by 10,000 seconds, which is below 14400, so the ad is shown.
                int currentTime = Integer
                        .parseInt(String.valueOf(System.currentTimeMillis() / 1000L));

                // the ad is only shown within 14400 seconds of openAdLoadTime
                if (currentTime - loadTime < 14400) {
                    AdDialogFragment fragment = new AdDialogFragment();
                    manager.currentOpenAd.setFullScreenContentCallback(new OpenAdCallback(manager, fragment));

                    // The overlay fragment is shown only when currentActivity is an
                    // AppCompatActivity. A failed cast or a null activity is caught, and the ad is
                    // still shown without the fragment.
                    FragmentManager fragmentManager = null;
                    try {
                        fragmentManager = ((androidx.appcompat.app.AppCompatActivity) currentActivity).getSupportFragmentManager();
                    } catch (Exception ignored) {

                    }
                    if (fragmentManager != null) {
                        fragment.show(fragmentManager, "TAG");
                    }

                    manager.currentOpenAd.show(currentActivity);
                } else {
                    Log.e("checkOpenAds", "The app open ad is not ready yet.");
                }
            }
        }
    }

    @Override
    public void onPause(LifecycleOwner owner) {
    }

    @Override
    public void onStart(LifecycleOwner owner) {
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        // The checks below mirror onResume: a splash activity or the session preference stops the
        // preload.
        if (appOpenAdManager != null) {
            if (currentActivity instanceof SplashActivity) {
                return;
            }

            if (!PreferenceHelper.getInstance(this)
                    .getBoolean("is_show_open_ads_in_session", false)) {
                AdsManager manager = appOpenAdManager;
                String adUnitId = manager.openAdIds.resumeAppId;
                // A resume ad unit id of "nothing", hidden ads or a premium user turn off the
                // preload.
                if (manager.adsVisible && !manager.premiumUser && !adUnitId.equalsIgnoreCase("nothing")) {
                    Context context = manager.context;
                    // openAdRequested is set before AppOpenAd.load and blocks a second request on
                    // later stops while it stays set.
                    if (context != null && !manager.openAdRequested) {
                        if (manager.currentOpenAd != null) {
                            int loadTime = manager.openAdLoadTime;
                            int currentTime = Integer
                                    .parseInt(String.valueOf(System.currentTimeMillis() / 1000L));

                            // A held ad younger than 14400 seconds is kept and no request is made;
                            // an older or absent ad leads to a new load.
                            if (currentTime - loadTime < 14400) {
                                return;
                            }
                        }
                        manager.openAdRequested = true;
                        AdRequest.Builder request = new AdRequest.Builder();
                        AdRequest adRequest = request.build();

                        OpenAdLoadCallback adLoadCallback = new OpenAdLoadCallback(manager);

                        AppOpenAd.load(context, adUnitId, adRequest, adLoadCallback);
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
    }
}
