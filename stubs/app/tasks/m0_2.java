// Part of the CameraX stand-in (CameraX is not served): a CameraX internal that the app's copies of
// CameraX code in app.tasks name without an import, so it sits in their package.
// Camera2CapturePipeline: g is the set of converged AF states. Nested c_2 is one still-capture
// pipeline (a = flash type, c = camera control, d = quirk check, e = whether AE has converged,
// f_3 = wait timeout in ns), never made here; nested e_2 waits for a capture result the checker
// accepts: its future (b) is never completed here, as the stand-in camera makes no capture results
// (once its dropped completer is garbage-collected it fails, as concurrent-futures does).
package app.tasks;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

public class m0_2 {
    public static final Set<b0.n_2> g = Collections.unmodifiableSet(EnumSet.of(
            b0.n_2.PASSIVE_FOCUSED, b0.n_2.PASSIVE_NOT_FOCUSED, b0.n_2.LOCKED_FOCUSED, b0.n_2.LOCKED_NOT_FOCUSED));

    public static class c_2 {
        public int a;
        public p_2 c;
        public x.j_2 d;
        public boolean e;
        public long f_3;
    }

    public static class e_2 implements p_2.CaptureResultListener {
        public final ListenableFuture b = CallbackToFutureAdapter.getFuture(completer -> "waitFor3AResult");

        public e_2(long timeoutNanos, r0_2 checker) {
        }
    }
}
