// Stand-in for Google Mobile Ads' AdListener. Banner and native loads here only ever call
// onAdFailedToLoad, with a no-fill error.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdFailedToLoad(final LoadAdError error) {
    }

    public void onAdLoaded() {
    }
}
