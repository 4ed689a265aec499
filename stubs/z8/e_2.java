package z8;

/**
 * Stand-in for the UMP SDK's ConsentRequestParameters (z8.e_2) and its Builder (z8.e_2.a: a =
 * tagForUnderAgeOfConsent, b = the debug settings).
 */
public final class e_2 {
    public final boolean tagForUnderAgeOfConsent;
    public final z8.a debugSettings;

    public e_2(final a builder) {
        this.tagForUnderAgeOfConsent = builder.a;
        this.debugSettings = builder.b;
    }

    public static final class a {
        public boolean a;
        public z8.a b;
    }
}
