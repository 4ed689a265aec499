// Stand-in for Google Mobile Ads' wrapper of an AdListener given to AdLoader.Builder.withAdListener: a
// failed load goes to the AdListener's onAdFailedToLoad.
package c6;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class r3_2 extends a3_2 {
    public final AdListener adListener;

    public r3_2(final AdListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public void onAdFailedToLoad(final LoadAdError error) {
        this.adListener.onAdFailedToLoad(error);
    }
}
