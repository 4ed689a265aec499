// Stand-in for Google Mobile Ads' AppOpenAd. There is no ad network here: load always ends in the load
// callback's onAdFailedToLoad with a no-fill error, posted on the main looper, so no app-open ad ever
// exists and nothing is shown.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public abstract class AppOpenAd {
    public static void load(final Context context, final String adUnitId, final AdRequest request,
            final AppOpenAdLoadCallback callback) {
        LoadAdError.postFailure(() -> callback.onAdFailedToLoad(LoadAdError.noFill()));
    }

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
