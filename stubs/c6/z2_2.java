// Stand-in for Google Mobile Ads' native ad loader (what AdLoader.Builder builds, and the fallback
// loader when building fails). There is no ad network here: a(AdRequest), which AdLoader.loadAd calls,
// reports no fill to its listener, posted on the main looper.
package c6;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public final class z2_2 {
    private final a3_2 listener;

    public z2_2(final a3_2 listener) {
        this.listener = listener;
    }

    public void a(final AdRequest request) {
        LoadAdError.postFailure(() -> this.listener.onAdFailedToLoad(LoadAdError.noFill()));
    }
}
