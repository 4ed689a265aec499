/*
 * Handles a new image from a reader by storing it in ring buffer c or closing it, depending on the
 * focus and 3A states in its capture result. Each acquired image is either handed to the buffer or
 * closed.
 */
package app.tasks;

/**
 * Image listener.
 */
public final class ZslImageListener implements b0.z0.a {
    public final q3_2 controller;

    public ZslImageListener(q3_2 controller) {
        this.controller = controller;
    }

    @Override
    public final void a(b0.z0 reader) {
        q3_2 zslControl = this.controller;
        zslControl.getClass();
        try {
            // A null image means nothing was available, and the call ends with no work.
            final androidx.camera.core.j_2 image = reader.b();
            if (image != null) {
                final j0.c_2 ringBuffer = zslControl.c;
                final z.n0_2 info = image.I();
                b0.q_2 captureResult = null;
                if (info instanceof f0.c_2) {
                    captureResult = ((f0.c_2)info).a;
                }
                final b0.n_2 focusState = captureResult.i();
                boolean converged = false;
                // Example: PASSIVE_FOCUSED with g() CONVERGED and e() CONVERGED keeps the image;
                // any other focus state, or either of those states not converged, closes it.
                if (focusState == b0.n_2.LOCKED_FOCUSED || focusState == b0.n_2.PASSIVE_FOCUSED) {
                    final b0.m_2 state = captureResult.g();
                    final b0.m_2 convergedState = b0.m_2.CONVERGED;
                    if (state == convergedState && captureResult.e() == b0.o_2.CONVERGED) {
                        converged = true;
                    }
                }
                // Keep the image only when focus is locked and the other 3A states have converged.
                if (converged) {
                    ringBuffer.b(image);
                } else {
                    ringBuffer.c.getClass();
                    image.close();
                }
            }
        }
        catch (final IllegalStateException ex) {
            z.t0_2.b("ZslControlImpl", "Failed to acquire latest image IllegalStateException = " + ex.getMessage());
        }
    }
}
