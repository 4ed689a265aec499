// Stand-in for Google Mobile Ads' client holder: p_2.f is the shared holder, b its client factory.
package c6;

public final class p_2 {
    public static final p_2 f = new p_2();

    public final n_2 b = new n_2();

    private p_2() {
    }
}
