package com.google.android.gms.internal.ads;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for Google Mobile Ads' NativeAd.Image: b is its drawable.
 */
public final class sz {
    public final Drawable b;

    public sz(final Drawable drawable) {
        this.b = drawable;
    }
}
