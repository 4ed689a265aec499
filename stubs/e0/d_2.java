// Stand-in for CameraX's FutureChain: a future that chains further steps; b() is from(future),
// d() is transformAsync(function, executor). A chain follows its input future (cancelling the chain
// cancels the input), as a completer future (r0.b_2).
package e0;

import java.util.concurrent.Executor;

public final class d_2 extends r0.b_2.SafeFuture {
    private d_2() {
    }

    public static d_2 b(c9.a future) {
        if (future instanceof d_2) {
            return (d_2) future;
        }
        return r0.b_2.attach(new d_2(), completer -> {
            f.g(true, future, completer, Runnable::run);
            return "FutureChain";
        });
    }

    public d_2 d(a function, Executor executor) {
        return b(f.transformAsync(this, function, executor));
    }
}
