/*
 * Maps a Boolean to a future. On true it registers a listener built from the pipeline's timeout
 * f_3 and an r0_2 checker, and returns that listener's future; otherwise it returns an immediate
 * null future.
 */
package app.tasks;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Set;

/**
 * Registers a capture result listener when the input is true.
 */
public final class ConditionalCaptureMapper implements e0.a {
    public final m0_2.c_2 controller;

    public ConditionalCaptureMapper(m0_2.c_2 controller) {
        this.controller = controller;
    }

    @Override
    public final ListenableFuture apply(Object o) {
        final Boolean enabled = (Boolean)o;
        final m0_2.c_2 pipeline = this.controller;
        pipeline.getClass();
        ListenableFuture future;
        // Boolean.TRUE.equals treats a null input like false.
        if (Boolean.TRUE.equals(enabled)) {
            long timeout = pipeline.f_3;
            r0_2 checker = new r0_2(0);
            final Set<b0.n_2> focusStates = m0_2.g;
            final m0_2.e_2 listener = new m0_2.e_2(timeout, checker);
            pipeline.c.h(listener);
            future = listener.b;
        } else {
            future = e0.f.e(null);
        }
        return future;
    }
}
