// Stand-in for Google Mobile Ads' ad-loader listener slot: the plain one reports to nobody (it is the
// fallback AdLoader's listener); c6.r3_2 passes the events to an AdListener.
package c6;

import com.google.android.gms.ads.LoadAdError;

public class a3_2 {
    public a3_2() {
    }

    public void onAdFailedToLoad(final LoadAdError error) {
    }
}
