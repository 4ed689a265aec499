// Stand-in for CameraX's Futures helpers (androidx.camera.core.impl.utils.futures.Futures):
// e = immediateFuture, immediateFailedFuture, b = allAsList, g = propagateTransform (identity), a = addCallback,
// h = transform. Built on CallbackToFutureAdapter futures.
package e0;

import androidx.arch.core.util.Function;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

public final class f {
    private f() {
    }

    private static final Executor DIRECT = Runnable::run;

    /** FutureCallback: told the outcome of a future. */
    public interface FutureCallback {
        void onSuccess(Object result);

        void onFailure(Throwable error);
    }

    /** immediateFuture. */
    public static ListenableFuture e(Object value) {
        return CallbackToFutureAdapter.getFuture(completer -> {
            completer.set(value);
            return "immediateFuture";
        });
    }

    /** immediateFailedFuture. */
    public static ListenableFuture immediateFailedFuture(Throwable error) {
        return CallbackToFutureAdapter.getFuture(completer -> {
            completer.setException(error);
            return "immediateFailedFuture";
        });
    }

    /** allAsList: the values of all futures, in order; fails as soon as one fails. */
    public static ListenableFuture b(List futures) {
        List<ListenableFuture<?>> inputs = new ArrayList<>(futures);
        // Cancelling the returned future here leaves the inputs running, and a cancelled input
        // fails it with the CancellationException; CameraX's allAsList cancels the inputs in the
        // first case and cancels itself in the second.
        return CallbackToFutureAdapter.getFuture(completer -> {
            if (inputs.isEmpty()) {
                completer.set(new ArrayList<>());
                return "allAsList";
            }
            AtomicInteger remaining = new AtomicInteger(inputs.size());
            for (ListenableFuture<?> input : inputs) {
                input.addListener(() -> {
                    try {
                        input.get();
                    } catch (ExecutionException e) {
                        completer.setException(e.getCause());
                        return;
                    } catch (Exception e) {
                        completer.setException(e);
                        return;
                    }
                    if (remaining.decrementAndGet() == 0) {
                        List<Object> values = new ArrayList<>();
                        for (ListenableFuture<?> done : inputs) {
                            try {
                                values.add(done.get());
                            } catch (Exception e) {
                                completer.setException(e);
                                return;
                            }
                        }
                        completer.set(values);
                    }
                }, DIRECT);
            }
            return "allAsList";
        });
    }

    /**
     * propagate: completes the completer with the input's outcome; with propagateCancellation,
     * cancelling the completer's future cancels the input.
     */
    public static void g(boolean propagateCancellation, ListenableFuture input, CallbackToFutureAdapter.Completer completer, Executor executor) {
        input.addListener(() -> complete(input, completer), executor);
        if (propagateCancellation) {
            completer.addCancellationListener(() -> input.cancel(true), DIRECT);
        }
    }

    /** Passes the outcome of a finished future on to a completer. */
    private static void complete(ListenableFuture source, CallbackToFutureAdapter.Completer completer) {
        try {
            completer.set(source.get());
        } catch (ExecutionException e) {
            completer.setException(e.getCause());
        } catch (CancellationException e) {
            completer.setCancelled();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            completer.setException(e);
        }
    }

    /** addCallback. */
    public static void a(ListenableFuture future, FutureCallback callback, Executor executor) {
        future.addListener(() -> {
            Object value;
            try {
                value = future.get();
            } catch (ExecutionException e) {
                callback.onFailure(e.getCause());
                return;
            } catch (Exception e) {
                callback.onFailure(e);
                return;
            }
            callback.onSuccess(value);
        }, executor);
    }

    /** transform: applies the function to the input's value on the executor. */
    public static ListenableFuture h(ListenableFuture input, Function function, Executor executor) {
        return CallbackToFutureAdapter.getFuture(completer -> {
            // Cancelling the returned future does not cancel the input here; CameraX's transform
            // passes the cancellation on.
            input.addListener(() -> {
                try {
                    completer.set(function.apply(input.get()));
                } catch (ExecutionException e) {
                    completer.setException(e.getCause());
                } catch (Exception e) {
                    completer.setException(e);
                }
            }, executor);
            return "transform";
        });
    }

    /** transformAsync: applies the function to the input's value and follows the future it returns. */
    public static ListenableFuture transformAsync(ListenableFuture input, a function, Executor executor) {
        return CallbackToFutureAdapter.getFuture(completer -> {
            // Cancelling the returned future reaches neither the input nor the future the function
            // returned; CameraX's chaining future cancels both.
            input.addListener(() -> {
                try {
                    ListenableFuture next = function.apply(input.get());
                    next.addListener(() -> complete(next, completer), DIRECT);
                } catch (ExecutionException e) {
                    completer.setException(e.getCause());
                } catch (Exception e) {
                    completer.setException(e);
                }
            }, executor);
            return "transformAsync";
        });
    }
}
