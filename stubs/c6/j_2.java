package c6;

import android.content.Context;

/**
 * Stand-in for Google Mobile Ads' AdLoader.Builder factory call: d(context, false) gives the
 * builder (c6.g0_2) for the ad unit.
 */
public final class j_2 {
    public final n_2 client;
    public final Context context;
    public final String adUnitId;
    public final com.google.android.gms.internal.ads.tw adapterCreator;

    public j_2(final n_2 client, final Context context, final String adUnitId,
            final com.google.android.gms.internal.ads.tw adapterCreator) {
        this.client = client;
        this.context = context;
        this.adUnitId = adUnitId;
        this.adapterCreator = adapterCreator;
    }

    public Object d(final Context context, final boolean remote) {
        return new g0_2(this.adUnitId);
    }
}
