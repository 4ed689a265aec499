// Stand-in for Google Mobile Ads' AdLoader (native ads). a(AdRequest) is loadAd: the loader built by
// AdLoader.Builder (c6.g0_2.k()) reports no fill to the builder's AdListener.
package v5;

import android.content.Context;

public final class e_2 {
    private final c6.z2_2 loader;

    public e_2(final Context context, final c6.z2_2 loader) {
        this.loader = loader;
    }

    public void a(final f request) {
        this.loader.a(request);
    }
}
