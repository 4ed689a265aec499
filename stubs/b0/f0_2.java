// Part of the CameraX stand-in (CameraX is not served): an internal CameraX type named by the app's
// copies of CameraX code (app/tasks).
// CaptureConfig: one capture request; c is its template type (-1 when unset), options the request
// options, g the earlier capture result it reuses, completers the callers told when it is captured.
// Nested a is its Builder: c (template), g (result), c(config) adds options, d() builds.
package b0;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.ArrayList;
import java.util.List;

public class f0_2 {
    public final int c;
    public final k1_2 options;
    public final q_2 g;
    public final List<CallbackToFutureAdapter.Completer> completers;

    f0_2(int template, k1_2 options, q_2 result, List<CallbackToFutureAdapter.Completer> completers) {
        this.c = template;
        this.options = options;
        this.g = result;
        this.completers = completers;
    }

    public static final class a {
        public int c;
        public q_2 g;
        private final g1_2 options = g1_2.B();
        public final List<CallbackToFutureAdapter.Completer> completers = new ArrayList<>();

        public a(f0_2 base) {
            this.c = base.c;
            this.g = base.g;
            this.options.options.putAll(base.options.options);
            this.completers.addAll(base.completers);
        }

        public void c(k1_2 config) {
            options.options.putAll(config.options);
        }

        public f0_2 d() {
            return new f0_2(c, k1_2.A(options), g, new ArrayList<>(completers));
        }
    }
}
