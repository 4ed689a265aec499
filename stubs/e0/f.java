// Stand-in for CameraX's Futures helpers (androidx.camera.core.impl.utils.futures.Futures):
// e = immediateFuture, immediateFailedFuture, b = allAsList, g = propagateTransform (identity), a = addCallback,
// h = transform. Built on the r0.b_2 completer futures.
package e0;

import androidx.arch.core.util.Function;

import java.util.ArrayList;
import java.util.List;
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
    public static c9.a e(Object value) {
        return r0.b_2.a(completer -> {
            completer.a(value);
            return "immediateFuture";
        });
    }

    /** immediateFailedFuture. */
    public static c9.a immediateFailedFuture(Throwable error) {
        return r0.b_2.a(completer -> {
            completer.b(error);
            return "immediateFailedFuture";
        });
    }

    /** allAsList: the values of all futures, in order; fails as soon as one fails. */
    public static c9.a b(List futures) {
        List<c9.a<?>> inputs = new ArrayList<>(futures);
        return r0.b_2.a(completer -> {
            if (inputs.isEmpty()) {
                completer.a(new ArrayList<>());
                return "allAsList";
            }
            AtomicInteger remaining = new AtomicInteger(inputs.size());
            for (c9.a<?> input : inputs) {
                input.addListener(() -> {
                    try {
                        input.get();
                    } catch (ExecutionException e) {
                        completer.b(e.getCause());
                        return;
                    } catch (Exception e) {
                        completer.b(e);
                        return;
                    }
                    if (remaining.decrementAndGet() == 0) {
                        List<Object> values = new ArrayList<>();
                        for (c9.a<?> done : inputs) {
                            try {
                                values.add(done.get());
                            } catch (Exception e) {
                                completer.b(e);
                                return;
                            }
                        }
                        completer.a(values);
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
    public static void g(boolean propagateCancellation, c9.a input, r0.b_2.a completer, Executor executor) {
        input.addListener(() -> r0.b_2.complete(input, completer), executor);
        if (propagateCancellation) {
            completer.addCancellationListener(() -> input.cancel(true), DIRECT);
        }
    }

    /** addCallback. */
    public static void a(c9.a future, FutureCallback callback, Executor executor) {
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
    public static c9.a h(c9.a input, Function function, Executor executor) {
        return r0.b_2.a(completer -> {
            input.addListener(() -> {
                try {
                    completer.a(function.apply(input.get()));
                } catch (ExecutionException e) {
                    completer.b(e.getCause());
                } catch (Exception e) {
                    completer.b(e);
                }
            }, executor);
            return "transform";
        });
    }

    /** transformAsync: applies the function to the input's value and follows the future it returns. */
    public static c9.a transformAsync(c9.a input, a function, Executor executor) {
        return r0.b_2.a(completer -> {
            input.addListener(() -> {
                try {
                    c9.a next = function.apply(input.get());
                    next.addListener(() -> r0.b_2.complete(next, completer), DIRECT);
                } catch (ExecutionException e) {
                    completer.b(e.getCause());
                } catch (Exception e) {
                    completer.b(e);
                }
            }, executor);
            return "transformAsync";
        });
    }
}
