// Stand-in for Google Mobile Ads' InterstitialAd. There is no ad network here: load always ends in the
// load callback's onAdFailedToLoad with a no-fill error, posted on the main looper, so no interstitial
// object ever exists and nothing is shown.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {
    public static void load(final Context context, final String adUnitId, final AdRequest request,
            final InterstitialAdLoadCallback callback) {
        LoadAdError.postFailure(() -> callback.onAdFailedToLoad(LoadAdError.noFill()));
    }

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);
}
