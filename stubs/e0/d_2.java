// Stand-in for CameraX's FutureChain: a future that chains further steps; b() is from(future),
// d() is transformAsync(function, executor). A chain is a view of the future it wraps (cancelling the
// chain cancels that future).
package e0;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class d_2 implements ListenableFuture<Object> {
    private final ListenableFuture<?> delegate;

    private d_2(ListenableFuture<?> delegate) {
        this.delegate = delegate;
    }

    public static d_2 b(ListenableFuture future) {
        if (future instanceof d_2) {
            return (d_2) future;
        }
        return new d_2(future);
    }

    public d_2 d(a function, Executor executor) {
        // Cancelling the returned chain leaves this one running here; CameraX's transformAsync
        // passes the cancellation back to its input.
        return b(f.transformAsync(this, function, executor));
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
