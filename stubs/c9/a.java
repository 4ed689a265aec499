// Stand-in for Guava's ListenableFuture (com.google.common.util.concurrent.ListenableFuture, obfuscated here as
// c9.a): not served. A Future that runs listeners once it is done.
package c9;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface a<V> extends Future<V> {
    /** Runs the listener on the executor once the future is done (at once when it already is). */
    void addListener(Runnable listener, Executor executor);
}
