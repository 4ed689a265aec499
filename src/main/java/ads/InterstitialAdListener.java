/*
 * Full-screen callback for one interstitial slot, created by showInterstitial just before the ad
 * is shown. A click adds one to the "number_click_ads" preference. Dismissal records
 * lastShownTime, which sets the next interval check, and frees the slot so requestInterstitial can
 * reload it. A failed show frees the slot without touching the time. Both end by calling the
 * caller's close listener.
 */
package ads;

import android.util.Log;

import java.util.Calendar;

import app.prefs.PreferenceHelper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialAdListener extends FullScreenContentCallback {
    public final int index;
    public final AdsManager.OnAdCloseListener callback;
    public final AdsManager manager;

    public InterstitialAdListener(AdsManager adsManager, int index, AdsManager.OnAdCloseListener onAdCloseListener) {
        this.manager = adsManager;
        this.index = index;
        this.callback = onAdCloseListener;
    }

    @Override
    public final void onAdClicked() {
        Log.d("AdsManagerLog", "click ADS inter");
        PreferenceHelper prefs = PreferenceHelper.getInstance(this.manager.context);
        // The value comes first and the key second in this putInt call.
        prefs.putInt(PreferenceHelper.getInstance(this.manager.context).getInt("number_click_ads") + 1, "number_click_ads");
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        this.manager.fullscreenShowing = false;
        // Without a live manager the slot is not freed, but the caller still goes on.
        if (AdsManager.instance == null) {
            this.callback.onAdClose();
            return;
        }
        Log.d("AdsManagerLog", "onAdDismissedFullScreenContent");
        this.manager.lastShownTime = Calendar.getInstance().getTime().getTime();
        // The slot is freed only if onAdLoaded marked it, which keeps requestInterstitial able to
        // refill it.
        if (this.manager.interstitialLoaded.get(this.index)) {
            this.manager.interstitials.set(this.index, null);
            this.manager.interstitialLoaded.set(this.index, false);
        }
        this.callback.onAdClose();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        this.manager.fullscreenShowing = false;
        if (AdsManager.instance == null) {
            this.callback.onAdClose();
            return;
        }
        Log.d("AdsManagerLog", "onAdFailedToShowFullScreenContent");
        // lastShownTime is not updated here, so a failed show does not delay the next attempt.
        if (this.manager.interstitialLoaded.get(this.index)) {
            this.manager.interstitials.set(this.index, null);
            this.manager.interstitialLoaded.set(this.index, false);
        }
        this.callback.onAdClose();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // Cleared again by either the dismissal or the failure callback.
        this.manager.fullscreenShowing = true;
    }
}
