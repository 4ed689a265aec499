// Stand-in for ML Kit's ExecutorSelector: ML Kit is not served. Field a provides the executor ML Kit runs its
// work on (MlKitThreadPool): here one shared background thread, so scans run in order, off the main thread.
package com.google.mlkit.common.sdkinternal;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExecutorSelector {
    public interface Provider<T> {
        T get();
    }

    private static ExecutorService pool;

    public final Provider<Executor> a = ExecutorSelector::threadPool;

    private static synchronized Executor threadPool() {
        if (pool == null) {
            pool = Executors.newSingleThreadExecutor(runnable -> {
                Thread thread = new Thread(runnable, "MlKitThreadPool");
                thread.setDaemon(true);
                return thread;
            });
        }
        return pool;
    }
}
