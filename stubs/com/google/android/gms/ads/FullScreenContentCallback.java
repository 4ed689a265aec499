// Stand-in for Google Mobile Ads' FullScreenContentCallback. No full-screen ad is ever shown here, so
// none of its methods is called.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(final AdError error) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
