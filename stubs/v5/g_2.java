// Stand-in for Google Mobile Ads' AdSize (a width and a height in dp); no banner ever fills, so nothing
// reads it.
package v5;

public final class g_2 {
    public g_2(final int width, final int height) {
    }
}
