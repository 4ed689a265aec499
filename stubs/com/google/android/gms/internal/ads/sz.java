// Stand-in for Google Mobile Ads' NativeAd.Image: b is its drawable.
package com.google.android.gms.internal.ads;

import android.graphics.drawable.Drawable;

public final class sz {
    public Drawable b;
}
