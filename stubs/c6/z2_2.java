// Stand-in for Google Mobile Ads' native ad loader (what AdLoader.Builder builds, and the fallback
// loader when building fails). There is no ad network here: a(AdRequest) reports no fill to its
// listener, posted on the main looper.
package c6;

public final class z2_2 {
    private final a3_2 listener;

    public z2_2(final a3_2 listener) {
        this.listener = listener;
    }

    public void a(final v5.f request) {
        v5.k_2.postFailure(() -> this.listener.onAdFailedToLoad(v5.k_2.noFill()));
    }
}
