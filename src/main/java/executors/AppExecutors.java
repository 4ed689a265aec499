/*
 * Wraps one single-thread executor, so tasks given to diskIO run one at a time in the order they
 * are submitted.
 */
package executors;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The app's shared background executors. One instance is provided through the app component.
 */
public final class AppExecutors {
    private final Executor diskIO;

    public AppExecutors() {
        this.diskIO = Executors.newSingleThreadExecutor();
    }

    /** A single background thread for work off the main thread (list diffing, disk). */
    public Executor diskIO() {
        // Returns the same executor on every call, so all callers share one queue.
        return diskIO;
    }
}
