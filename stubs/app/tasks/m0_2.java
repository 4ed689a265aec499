// Part of the CameraX stand-in (CameraX is not served): a CameraX internal that the app's copies of
// CameraX code in app.tasks name without an import, so it sits in their package.
// Camera2CapturePipeline: g is the set of converged AF states. Nested c_2 is one still-capture
// pipeline (a = flash type, c = camera control, d = quirk check, e = whether AE has converged,
// f_3 = wait timeout in ns); nested e_2 waits for a capture result the checker accepts, or the
// timeout, and completes its future (b) with that result (null on timeout).
package app.tasks;

import android.hardware.camera2.TotalCaptureResult;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

public class m0_2 {
    public static final Set<b0.n_2> g = Collections.unmodifiableSet(EnumSet.of(
            b0.n_2.PASSIVE_FOCUSED, b0.n_2.PASSIVE_NOT_FOCUSED, b0.n_2.LOCKED_FOCUSED, b0.n_2.LOCKED_NOT_FOCUSED));

    public static class c_2 {
        public final int a;
        public final p_2 c;
        public final x.j_2 d;
        public final boolean e;
        public final long f_3;

        public c_2(int flashType, p_2 control, x.j_2 quirk, boolean converged, long timeoutNanos) {
            this.a = flashType;
            this.c = control;
            this.d = quirk;
            this.e = converged;
            this.f_3 = timeoutNanos;
        }
    }

    public static class e_2 implements p_2.CaptureResultListener {
        public final c9.a b;
        private r0.b_2.a completer;
        private final long timeoutNanos;
        private final r0_2 checker;
        private long startNanos = -1;

        public e_2(long timeoutNanos, r0_2 checker) {
            this.timeoutNanos = timeoutNanos;
            this.checker = checker;
            this.b = r0.b_2.a(completer -> {
                this.completer = completer;
                return "waitFor3AResult";
            });
        }

        @Override
        public boolean a(TotalCaptureResult result) {
            long now = System.nanoTime();
            if (startNanos < 0) {
                startNanos = now;
            }
            if (timeoutNanos > 0 && now - startNanos > timeoutNanos) {
                completer.a(null);
                return true;
            }
            if (checker == null || checker.a(result)) {
                completer.a(result);
                return true;
            }
            return false;
        }
    }
}
