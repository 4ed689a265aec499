// Stand-in for Firebase's FirebaseApp: b() = getInstance() (the default app), a() = checkNotDeleted, d
// = its component container, which here holds the remote-config component (aa.n_2). There is no
// Firebase project here; the default app always exists and is never deleted.
package d9;

import java.util.HashMap;
import java.util.Map;

public final class e_2 {
    private static e_2 instance;

    public final k9.w_2 d;
    private final Map<Class<?>, Object> components = new HashMap<>();

    private e_2() {
        this.components.put(aa.n_2.class, new aa.n_2());
        this.d = new k9.w_2() {
            @Override
            public <T> T a(final Class<T> type) {
                return type.cast(e_2.this.components.get(type));
            }
        };
    }

    public static synchronized e_2 b() {
        if (instance == null) {
            instance = new e_2();
        }
        return instance;
    }

    /** checkNotDeleted: the default app is never deleted here. */
    public void a() {
    }
}
