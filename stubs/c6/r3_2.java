// Stand-in for Google Mobile Ads' wrapper of an AdListener given to AdLoader.Builder.withAdListener: a
// failed load goes to the AdListener's b (onAdFailedToLoad).
package c6;

public final class r3_2 extends a3_2 {
    public final v5.d_2 adListener;

    public r3_2(final v5.d_2 adListener) {
        this.adListener = adListener;
    }

    @Override
    public void onAdFailedToLoad(final v5.k_2 error) {
        this.adListener.b(error);
    }
}
