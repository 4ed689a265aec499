// Stand-in for Google Mobile Ads' AdLoader.Builder factory call: d(context, false) gives the builder
// (c6.g0_2).
package c6;

import android.content.Context;

public final class j_2 {
    public j_2(final n_2 client, final Context context, final String adUnitId,
            final com.google.android.gms.internal.ads.tw adapterCreator) {
    }

    public Object d(final Context context, final boolean remote) {
        return new g0_2();
    }
}
