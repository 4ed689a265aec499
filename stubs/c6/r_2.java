// Stand-in for Google Mobile Ads' client-side flag reader: r_2.d.c.a(flag) gives the flag's value.
// There is no flag service here, so every flag reads as its default (com.google.android.gms
// .internal.ads.uo).
package c6;

public final class r_2 {
    public static final r_2 d = new r_2();

    public final Flags c = new Flags();

    private r_2() {
    }

    public static final class Flags {
        public Object a(final Object flag) {
            return ((com.google.android.gms.internal.ads.uo) flag).d();
        }
    }
}
