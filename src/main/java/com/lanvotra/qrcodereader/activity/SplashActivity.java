/*
 * Shows the launch screen and decides whether to go straight to the main screen or wait on ads
 * first. onCreate counts app opens and jumps to MainActivity when ads are off or there is no
 * network. Otherwise it shows the splash layout and, on a background thread, creates the
 * AdsManager and its click limiter with a listener that carries this activity. initAds runs at
 * most once per instance: it starts the mobile ads initialization, may preload a native ad, and
 * posts a delayed timeout task. openNextScreen ends the splash by opening either the language
 * screen or MainActivity.
 */
package com.lanvotra.qrcodereader.activity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.view.View;
import android.widget.ProgressBar;

import androidx.core.widget.ContentLoadingProgressBar;

import c6.n2_2;
import c6.o2_2;
import c6.p2_2;
import c6.q2_2;
import c6.r_2;

import com.google.android.gms.internal.ads.a60;
import com.google.android.gms.internal.ads.hn;
import com.google.android.gms.internal.ads.r50;
import com.google.android.gms.internal.ads.tw;
import com.google.android.gms.internal.ads.uo;
import com.lanvotra.qrcodereader.R;
import com.lanvotra.qrcodereader.activity.changelanguage.ChangeLanguageActivity;

import ads.AdsManager;
import ads.AdClickLimiter;
import ads.ConsentManager;
import ads.ManagerCallback;
import ads.NewNativeAdConfig;

import java.util.concurrent.atomic.AtomicBoolean;

import language.LanguageHelper;
import app.prefs.PreferenceHelper;
import app.result.ScanUtils;
import tasks.DelayedTask;
import app.tasks.AdsListenerImpl;

public class SplashActivity extends androidx.appcompat.app.AppCompatActivity {

    public ContentLoadingProgressBar progressBar;
    public ProgressBar loadingBar;
    public ValueAnimator animator;
    public Handler handler;

    /**
     * Fifteen seconds, which initAds also uses as the progress bar's maximum.
     */
    public final int timeoutMillis = 15000;
    public boolean loaded = false;
    public int openCount;
    public boolean paused = false;
    public DelayedTask timeoutTask;
    /**
     * initAds flips this with getAndSet, so a second call on the same activity does nothing, even
     * from another thread.
     */
    public final AtomicBoolean initStarted = new AtomicBoolean(false);

    public AdsManager adManager;
    public ConsentManager consentManager;

    public static void initAds(SplashActivity activity) {
        if (!activity.initStarted.getAndSet(true))
        {
            final q2_2 mobileAdsSettingManager = q2_2.b();
            boolean alreadyInitializing;
            // The check and the update share one lock, so of several concurrent callers only one
            // goes on to the initialization block.
            synchronized (mobileAdsSettingManager.a_4) {
                alreadyInitializing = mobileAdsSettingManager.c || mobileAdsSettingManager.d;
                if (!alreadyInitializing) {
                    mobileAdsSettingManager.c = true;
                }
            }
            if (!alreadyInitializing) {
                synchronized (mobileAdsSettingManager.e) {
                    try {
                        mobileAdsSettingManager.a(activity);
                        mobileAdsSettingManager.f.s4(new p2_2(mobileAdsSettingManager));
                        mobileAdsSettingManager.f.V0(new tw());
                        mobileAdsSettingManager.g.getClass();
                        mobileAdsSettingManager.g.getClass();
                    } catch (RemoteException e5) {
                        a60.h("MobileAdsSettingManager initialization failed", e5);
                    }
                    hn.a(activity);
                    // The first two branches hand the work to an executor. The last branch runs it
                    // on the calling thread, as its log line states.
                    if (((Boolean) uo.a.d()).booleanValue() && ((Boolean) r_2.d.c.a(hn.L9)).booleanValue()) {
                        a60.b("Initializing on bg thread");
                        r50.a.execute(new n2_2(mobileAdsSettingManager, activity));
                    }
                    else if (((Boolean) uo.b.d()).booleanValue() && ((Boolean) r_2.d.c.a(hn.L9)).booleanValue()) {
                        r50.b.execute(new o2_2(mobileAdsSettingManager, activity));
                    }
                    else {
                        a60.b("Initializing on calling thread");
                        mobileAdsSettingManager.d(activity);
                    }
                }
            }

            AdsManager adManager = activity.adManager;
            // The native ad is preloaded only when total memory is at least 2000 MB and the API
            // level is above 27, which means Android 9 or later.
            if (ScanUtils.getTotalMemoryMb() >= 2000.0 && Build.VERSION.SDK_INT > 27) {
                adManager.loadNativeAd(0, adManager.nativeAdConfig.exitAppId, null);
            }

            // The linear progress bar replaces the loadingBar spinner once initialization has
            // started.
            activity.progressBar.setVisibility(View.VISIBLE);
            activity.loadingBar.setVisibility(View.GONE);

            activity.handler = new Handler();
            activity.progressBar.setMax(activity.timeoutMillis);
            // The timeout task runs 300 ms later. onDestroy removes it from the handler, so it
            // cannot fire after the activity is gone.
            activity.timeoutTask = new DelayedTask(3,activity);
            activity.handler.postDelayed(activity.timeoutTask, 300L);
        }
    }

    public final void openNextScreen() {
        Intent intent;

        NewNativeAdConfig adConfiguration = adManager.templateConfig;
        String language = LanguageHelper.getLanguage(SplashActivity.this);
        // true when the saved language is empty or only whitespace
        boolean languageBlank = true;
        // Walks by code point, so a character outside the basic plane is checked as a single unit.
        // For "  fr", the loop skips two spaces and stops at index 2.
        for (int index = 0; index < language.length(); ) {
            int codePoint = language.codePointAt(index);
            if (!Character.isWhitespace(codePoint)) {
                languageBlank = false;
                break;
            }
            index += Character.charCount(codePoint);
        }
        // The language screen opens only when no language is saved and changeLanguageId is not the
        // string "nothing". It is told through an extra that the splash opened it.
        if (languageBlank && !((String) adConfiguration.changeLanguageId).equals("nothing")) {
            intent = new Intent(SplashActivity.this, ChangeLanguageActivity.class);
            Bundle extras = new Bundle();
            extras.putBoolean("KEY_IS_OPEN_FROM_SPLASH", true);
            intent.putExtras(extras);
        } else {
            intent = new Intent(SplashActivity.this, MainActivity.class);
        }
        // CLEAR_TASK together with NEW_TASK empties the back stack, so pressing back on the next
        // screen does not return to the splash.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // don't continue to init the app
        if (!isTaskRoot() && intent.hasCategory(Intent.CATEGORY_LAUNCHER) &&
            Intent.ACTION_MAIN.equals(intent.getAction())) {
            finish();
            return;
        }
        // The open-ad session flag is reset here. open_first_app_new counts only launches that
        // pass the task-root check above.
        PreferenceHelper.getInstance(SplashActivity.this).putBoolean("is_show_open_ads_in_session",false);
        openCount = PreferenceHelper.getInstance(getApplicationContext()).getInt("open_first_app_new");
        PreferenceHelper.getInstance(getApplicationContext()).putInt(openCount+1,"open_first_app_new");

        // ads_visibility defaults to true. When it is false or there is no network, the splash
        // layout is never set, so progressBar and loadingBar stay null before the activity
        // finishes.
        if (!PreferenceHelper.getInstance(SplashActivity.this).getBoolean("ads_visibility", true) || !ScanUtils.isNetworkConnected(this)) {
            Intent mainIntent = new Intent(SplashActivity.this, MainActivity.class);
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(mainIntent);
            finish();
            return;
        }
        setContentView(R.layout.activity_splash);
        progressBar = findViewById(R.id.linear_progress_bar);
        loadingBar = findViewById(R.id.loading_bar);
        // AdsManager setup runs on a new thread so that onCreate returns without waiting.
        // adManager stays null until that thread has run.
        new Thread(new SplashCallback(SplashActivity.this) {
            @Override
            public void run() {
                adManager = AdsManager.getInstance(SplashActivity.this);
                QRScannerApplication.appOpenAdManager = adManager;
                // Here `this` is the SplashCallback, which carries SplashActivity to the fetch
                // listener.
                final AdsListenerImpl callback = new AdsListenerImpl(3,this);
                adManager.clickLimiter = new AdClickLimiter(SplashActivity.this, new ManagerCallback(adManager, callback));
            }
        }).start();
   }

    @Override
    public final void onDestroy() {
        // handler is created only in initAds, so it is null when the splash closes before initAds
        // runs.
        if (handler != null) {
            handler.removeCallbacks(timeoutTask);
        }
        if (animator != null) {
            // Update listeners are dropped so they no longer fire after destroy.
            animator.removeAllUpdateListeners();
            animator = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();

        if (animator != null && animator.isRunning()) {
            animator.pause();
            // paused records that this class paused the animator, so onResume resumes only an
            // animator it paused itself.
            paused = true;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (animator != null && paused) {
            animator.resume();
            paused = false;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Applied on every start, so navigation is hidden again each time the splash returns to
        // the foreground.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
