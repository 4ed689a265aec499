// Stand-in for ML Kit's MlKitContext (obfuscated here as ha.h_2): ML Kit is not served. c() is getInstance(),
// a(Class) is get(Class): the component registry. Each component is made from its no-argument constructor on
// first request and then shared.
package ha;

import java.util.HashMap;
import java.util.Map;

public class h_2 {
    private static h_2 instance;

    private final Map<Class<?>, Object> components = new HashMap<>();

    /** getInstance */
    public static synchronized h_2 c() {
        // The first call creates it here; ML Kit's getInstance throws IllegalStateException before
        // initialization.
        if (instance == null) {
            instance = new h_2();
        }
        return instance;
    }

    /** get(Class) */
    public synchronized <T> T a(Class<T> type) {
        Object component = components.get(type);
        if (component == null) {
            try {
                component = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No ML Kit component " + type.getName(), e);
            }
            components.put(type, component);
        }
        return type.cast(component);
    }
}
