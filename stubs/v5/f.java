// Stand-in for Google Mobile Ads' AdRequest (v5.f) and its Builder (v5.f.a). There is no ad network
// here, so a request carries nothing; every load made with it fails with no fill.
package v5;

public final class f {
    public f(final a builder) {
    }

    /** AdRequest.Builder. */
    public static final class a {
    }
}
