package com.google.android.gms.internal.ads;

/**
 * Stand-in for Google Mobile Ads' native ad object (the NativeAd handed to
 * OnNativeAdLoadedListener). No ad network here, so none is ever made by a load; it simply holds
 * its assets, and destroy (a) drops them.
 */
public final class tz extends k6.b_2 {
    private String headline;
    private String body;
    private String callToAction;
    private sz icon;

    public tz(final String headline, final String body, final String callToAction, final sz icon) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.icon = icon;
    }

    @Override
    public void a() {
        this.headline = null;
        this.body = null;
        this.callToAction = null;
        this.icon = null;
    }

    @Override
    public String b() {
        return this.body;
    }

    @Override
    public String c() {
        return this.callToAction;
    }

    @Override
    public String d() {
        return this.headline;
    }

    @Override
    public sz e() {
        return this.icon;
    }
}
