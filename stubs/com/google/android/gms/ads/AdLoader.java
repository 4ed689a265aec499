// Stand-in for Google Mobile Ads' AdLoader (native ads): the loader built by AdLoader.Builder
// (c6.g0_2.k()) reports no fill to the builder's AdListener on loadAd.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdLoader {
    private final c6.z2_2 loader;

    public AdLoader(final Context context, final c6.z2_2 loader) {
        this.loader = loader;
    }

    public void loadAd(final AdRequest request) {
        this.loader.a(request);
    }
}
