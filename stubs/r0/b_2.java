// Stand-in for AndroidX concurrent-futures' CallbackToFutureAdapter (on the run-time class path only,
// so not nameable here) as CameraX's copied internals use it: a(resolver) is getFuture, nested a is
// the Completer (a = set, b = setException, c = setCancelled), nested c_2 the Resolver
// (c = attachCompleter), SafeFuture the future a completer completes (e0.d_2 is one too).
package r0;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class b_2 {
    private b_2() {
    }

    /** getFuture: a future the resolver completes through the completer it is handed. */
    public static c9.a a(c_2 resolver) {
        return attach(new SafeFuture(), resolver);
    }

    /** getFuture for a future of the caller's own SafeFuture type. */
    public static <F extends SafeFuture> F attach(F future, c_2 resolver) {
        a completer = new a(future);
        try {
            resolver.c(completer);
        } catch (Exception e) {
            completer.b(e);
        }
        return future;
    }

    /** Resolver: attaches the completer to the callback that will complete it. */
    public interface c_2 {
        Object c(a completer) throws Exception;
    }

    /** Completer: completes its future once; later calls return false. */
    public static final class a {
        final SafeFuture future;

        a(SafeFuture future) {
            this.future = future;
        }

        public boolean a(Object value) {
            return future.delegate.complete(value);
        }

        public boolean b(Throwable error) {
            return future.delegate.completeExceptionally(error);
        }

        public boolean c() {
            return future.delegate.cancel(true);
        }

        /** Runs the listener on the executor if the future is cancelled. */
        public void addCancellationListener(Runnable listener, Executor executor) {
            future.delegate.whenComplete((value, error) -> {
                if (future.delegate.isCancelled()) {
                    executor.execute(listener);
                }
            });
        }
    }

    public static class SafeFuture implements c9.a<Object> {
        final CompletableFuture<Object> delegate = new CompletableFuture<>();

        @Override
        public void addListener(Runnable listener, Executor executor) {
            delegate.whenComplete((value, error) -> executor.execute(listener));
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

    /** Passes the outcome of a finished future on to a completer. */
    public static void complete(c9.a<?> source, a completer) {
        try {
            completer.a(source.get());
        } catch (ExecutionException e) {
            completer.b(e.getCause());
        } catch (CancellationException e) {
            completer.c();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            completer.b(e);
        }
    }
}
