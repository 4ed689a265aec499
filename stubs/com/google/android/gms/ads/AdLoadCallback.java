// Stand-in for Google Mobile Ads' AdLoadCallback, the load callback of interstitial and app-open ads.
// Loads here only ever call onAdFailedToLoad, with a no-fill error.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdFailedToLoad(final LoadAdError error) {
    }

    public void onAdLoaded(final AdT ad) {
    }
}
