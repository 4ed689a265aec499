// Stand-in for Google Mobile Ads' native ad object (the NativeAd handed to OnNativeAdLoadedListener).
// No ad network here, so none is ever made.
package com.google.android.gms.internal.ads;

public abstract class tz extends k6.b_2 {
}
