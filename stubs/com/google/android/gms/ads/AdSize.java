// Stand-in for Google Mobile Ads' AdSize (a width and a height in dp); no banner ever fills, so nothing
// reads it.
package com.google.android.gms.ads;

public final class AdSize {
    public AdSize(final int width, final int height) {
    }
}
