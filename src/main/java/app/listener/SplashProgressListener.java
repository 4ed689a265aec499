/*
 * Drives the splash progress bar from an animator and decides when to leave the splash screen. It
 * starts the splash interstitial and native ad loads once the ad manager has loaded. After
 * progress passes 3000, it shows the interstitial as soon as one is loaded, or moves on if the
 * manager still has a load pending. At the bar's maximum it tries to show the ad regardless.
 * Closing the ad, or failing to show one, continues through SplashAdCloseListener.
 */
package app.listener;

import android.animation.ValueAnimator;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.lanvotra.qrcodereader.activity.SplashActivity;

import ads.AdClickLimiter;
import ads.AdsManager;
import ads.InterstitialAdListener;

import java.util.ArrayList;

public final class SplashProgressListener implements ValueAnimator.AnimatorUpdateListener {
    private final SplashActivity activity;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int progress = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        // The loaded flag makes these load requests run only once, even though the listener fires
        // on every animation frame.
        if (this.activity.adManager != null && !this.activity.loaded && this.activity.adManager.loadedOnce) {
            this.activity.loaded = true;
            AdsManager adsManager = this.activity.adManager;
            adsManager.loadInterstitial(adsManager.config.splashType, adsManager.config.splashId);
            AdsManager adsManager2 = this.activity.adManager;
            adsManager2.loadNativeAd(4, adsManager2.templateConfig.changeLanguageId, null);
        }
        // This check is skipped before the first 3000 of progress, so the splash always runs at
        // least that far.
        if (progress > 3000 && this.activity.loaded && this.activity.adManager != null) {
            if (this.activity.adManager.interstitialLoaded.get(this.activity.adManager.config.splashType)) {
                // Removing the listeners and dropping the animator stops later frames from showing
                // the ad or opening the next screen a second time.
                if (this.activity.animator != null) {
                    this.activity.animator.removeAllUpdateListeners();
                    this.activity.animator = null;
                }
                AdsManager adsManager = this.activity.adManager;
                String adUnitId = adsManager.config.splashId;
                int type = adsManager.config.splashType;
                showAd(adsManager, adUnitId, type, new SplashAdCloseListener(this.activity));
                return;
            }
            // With a load still pending, the splash moves on without an ad instead of waiting for
            // it.
            if (this.activity.adManager.pendingLoad) {
                if (this.activity.animator != null) {
                    this.activity.animator.removeAllUpdateListeners();
                    this.activity.animator = null;
                }
                this.activity.openNextScreen();
                return;
            }
        }
        this.activity.progressBar.setProgress(progress);
        // When the bar reaches its maximum without a manager, the splash goes straight to the next
        // screen. Otherwise it makes one last attempt to show the ad, which falls back to the
        // close listener if nothing can be shown.
        if (progress == this.activity.progressBar.getMax()) {
            if (this.activity.adManager == null) {
                this.activity.openNextScreen();
                return;
            }
            AdsManager adsManager = this.activity.adManager;
            String adUnitId = adsManager.config.splashId;
            int type = adsManager.config.splashType;
            showAd(adsManager, adUnitId, type, new SplashAdCloseListener(this.activity));
        }
    }

    // Shows the loaded interstitial at the given index, or reports the ad as closed when none can be shown.
    private void showAd(AdsManager adsManager, String adUnitId, int index, AdsManager.OnAdCloseListener listener) {
        // An ad unit id of "nothing", in any letter case, skips showing and continues at once.
        if (adUnitId.equalsIgnoreCase("nothing")) {
            listener.onAdClose();
            return;
        }
        ArrayList interstitialAds = adsManager.interstitials;
        AdClickLimiter clickLimiter = adsManager.clickLimiter;
        // Without a click limiter no ad is shown and the listener is called at once.
        if (clickLimiter == null) {
            listener.onAdClose();
            return;
        }
        try {
            // If the click limiter refuses, execution falls through to onAdClose at the end.
            if (clickLimiter.canShowAd()) {
                boolean available;
                try {
                    // An index beyond the list throws here and is treated the same as a null slot,
                    // meaning no ad is available.
                    available = interstitialAds.get(index) != null;
                } catch (Exception e) {
                    available = false;
                }
                if (available) {
                    ((InterstitialAd) interstitialAds.get(index)).setFullScreenContentCallback(new InterstitialAdListener(adsManager, index, listener));
                    ((InterstitialAd) interstitialAds.get(index)).show(this.activity);
                    // interstitialShows is static, so it counts shows across all managers.
                    AdsManager.interstitialShows++;
                    return;
                }
            }
            // Every path that does not show an ad ends by calling onAdClose, so the splash screen
            // always moves on.
            listener.onAdClose();
        } catch (Exception e) {
            listener.onAdClose();
        }
    }

    public SplashProgressListener(SplashActivity activity) {
        this.activity = activity;
    }
}
