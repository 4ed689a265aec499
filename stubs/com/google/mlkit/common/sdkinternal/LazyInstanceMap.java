// Stand-in for ML Kit's LazyInstanceMap: ML Kit is not served. b(key) is get(key): it makes the instance for a
// key on first request and hands the same one back afterwards.
package com.google.mlkit.common.sdkinternal;

import java.util.HashMap;
import java.util.Map;

public abstract class LazyInstanceMap<K, V> {
    private final Map<K, V> instances = new HashMap<>();

    protected abstract V create(K key);

    /** get */
    public synchronized V b(K key) {
        V instance = instances.get(key);
        if (instance == null) {
            instance = create(key);
            instances.put(key, instance);
        }
        return instance;
    }
}
