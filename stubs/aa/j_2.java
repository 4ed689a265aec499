package aa;

/**
 * Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings (aa.j_2) and its Builder
 * (aa.j_2.a: a = minimumFetchIntervalInSeconds).
 */
public final class j_2 {
    public final long minimumFetchIntervalInSeconds;

    public j_2(final a builder) {
        this.minimumFetchIntervalInSeconds = builder.a;
    }

    public static final class a {
        public long a = 43200L;
    }
}
