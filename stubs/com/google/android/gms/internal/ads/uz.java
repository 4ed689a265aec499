// Stand-in for Google Mobile Ads' wrapper of an OnNativeAdLoadedListener, given to
// AdLoader.Builder.forNativeAd. No native ad ever loads here, so the listener is never called.
package com.google.android.gms.internal.ads;

public final class uz {
    public uz(final k6.b_2.c_2 listener) {
    }
}
