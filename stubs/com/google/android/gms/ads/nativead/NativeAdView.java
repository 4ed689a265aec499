// Stand-in for Google Mobile Ads' NativeAdView: a plain FrameLayout that keeps the asset views
// registered on it; the media view and the bound native ad are not kept, as no ad network is here to
// report to.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public final class NativeAdView extends FrameLayout {
    private View headlineView;
    private View bodyView;
    private View callToActionView;
    private View iconView;

    public NativeAdView(final Context context) {
        super(context);
    }

    public NativeAdView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public View getHeadlineView() {
        return this.headlineView;
    }

    public void setHeadlineView(final View view) {
        this.headlineView = view;
    }

    public View getBodyView() {
        return this.bodyView;
    }

    public void setBodyView(final View view) {
        this.bodyView = view;
    }

    public View getCallToActionView() {
        return this.callToActionView;
    }

    public void setCallToActionView(final View view) {
        this.callToActionView = view;
    }

    public View getIconView() {
        return this.iconView;
    }

    public void setIconView(final View view) {
        this.iconView = view;
    }

    public void setMediaView(final MediaView view) {
    }

    /**
     * Does nothing here; in Google Mobile Ads this call registers the asset views and starts
     * impression and click tracking.
     */
    public void setNativeAd(final NativeAd nativeAd) {
    }
}
