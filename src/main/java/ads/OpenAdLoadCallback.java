/*
 * Receives the result of an app-open ad load for AdsManager: a loaded ad is stored along with its
 * load time, and both outcomes clear openAdRequested.
 */
package ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class OpenAdLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AdsManager manager;

    @Override
    public final void onAdFailedToLoad(final LoadAdError error) {
        Log.e("checkOpenAds", "onOpenAdFailedToLoad: " + error.getMessage());
        this.manager.openAdRequested = false;
    }

    @Override
    public final void onAdLoaded(final AppOpenAd currentOpenAd) {
        Log.e("checkOpenAds", "Open Ad all activity was loaded.");
        final AdsManager manager = this.manager;
        manager.currentOpenAd = currentOpenAd;
        manager.openAdRequested = false;
        // Epoch seconds via the string form; parseInt throws NumberFormatException if the value
        // ever exceeds Integer.MAX_VALUE.
        manager.openAdLoadTime = Integer.parseInt(String.valueOf(System.currentTimeMillis() / 1000L));
    }

    public OpenAdLoadCallback(final AdsManager manager) {
        this.manager = manager;
    }
}
