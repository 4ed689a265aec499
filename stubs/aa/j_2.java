// Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings (aa.j_2) and its Builder
// (aa.j_2.a: a = minimumFetchIntervalInSeconds).
package aa;

public final class j_2 {
    public j_2(final a builder) {
    }

    public static final class a {
        public long a = 43200L;
    }
}
