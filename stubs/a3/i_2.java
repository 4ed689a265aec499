// Stand-in for Google Mobile Ads' FullScreenContentCallback: d = onAdClicked, e =
// onAdDismissedFullScreenContent, f = onAdFailedToShowFullScreenContent, g =
// onAdShowedFullScreenContent. No full-screen ad is ever shown here, so none is called.
package a3;

public abstract class i_2 {
    public void d() {
    }

    public void e() {
    }

    public void f(final v5.b_2 error) {
    }

    public void g() {
    }
}
