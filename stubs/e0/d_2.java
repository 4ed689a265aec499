// Stand-in for CameraX's FutureChain: a future that chains further steps; b() is from(future),
// d() is transformAsync(function, executor).
package e0;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class d_2 implements c9.a<Object> {
    private final c9.a<Object> delegate;

    private d_2(c9.a<Object> delegate) {
        this.delegate = delegate;
    }

    public static d_2 b(c9.a future) {
        return future instanceof d_2 ? (d_2) future : new d_2(future);
    }

    public d_2 d(a function, Executor executor) {
        return new d_2(f.transformAsync(this, function, executor));
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        delegate.addListener(listener, executor);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return delegate.isCancelled();
    }

    @Override
    public boolean isDone() {
        return delegate.isDone();
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        return delegate.get();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.get(timeout, unit);
    }
}
