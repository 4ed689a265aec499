// Stand-in for Google Mobile Ads' AdError: its message (b).
package v5;

public class b_2 {
    public final String b;

    public b_2(final String message) {
        this.b = message;
    }
}
