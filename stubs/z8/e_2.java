// Stand-in for the UMP SDK's ConsentRequestParameters (z8.e_2) and its Builder (z8.e_2.a: a =
// tagForUnderAgeOfConsent, b = the debug settings).
package z8;

public final class e_2 {
    public e_2(final a builder) {
    }

    public static final class a {
        public boolean a;
        public z8.a b;
    }
}
