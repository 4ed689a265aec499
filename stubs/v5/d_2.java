// Stand-in for Google Mobile Ads' AdListener: onAdClicked(), b = onAdFailedToLoad(LoadAdError), e =
// onAdLoaded(). Banner and native loads here only ever call b with a no-fill error.
package v5;

public abstract class d_2 {
    public void onAdClicked() {
    }

    public void b(final k_2 error) {
    }

    public void e() {
    }
}
