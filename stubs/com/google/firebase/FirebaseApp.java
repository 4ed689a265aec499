// Stand-in for Firebase's FirebaseApp: getInstance() gives the default app, a() is checkNotDeleted, d
// is its component container, which here holds the remote-config component (aa.n_2). There is no
// Firebase project here; the default app always exists and is never deleted.
package com.google.firebase;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseApp {
    private static FirebaseApp instance;

    public final k9.w_2 d;
    private final Map<Class<?>, Object> components = new HashMap<>();

    private FirebaseApp() {
        this.components.put(aa.n_2.class, new aa.n_2());
        this.d = new k9.w_2() {
            @Override
            public <T> T a(final Class<T> type) {
                return type.cast(FirebaseApp.this.components.get(type));
            }
        };
    }

    /**
     * Made on first call here; Firebase instead throws IllegalStateException when the default app
     * was never initialized.
     */
    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            instance = new FirebaseApp();
        }
        return instance;
    }

    /** checkNotDeleted: the default app is never deleted here. */
    public void a() {
    }
}
