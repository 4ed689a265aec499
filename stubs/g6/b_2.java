// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback: e = onAdFailedToLoad, f = onAdLoaded.
package g6;

public abstract class b_2 {
    public void e(final v5.k_2 error) {
    }

    public void f(final Object ad) {
    }
}
