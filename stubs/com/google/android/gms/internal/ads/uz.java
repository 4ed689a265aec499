// Stand-in for Google Mobile Ads' wrapper of an OnNativeAdLoadedListener, given to
// AdLoader.Builder.forNativeAd. No native ad ever loads here, so the listener is never called.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nativead.NativeAd;

public final class uz {
    public uz(final NativeAd.OnNativeAdLoadedListener listener) {
    }
}
