// Part of the CameraX stand-in (CameraX is not served): a CameraX internal that the app's copies of
// CameraX code in app.tasks name without an import, so it sits in their package.
// ProcessingCaptureSession: d is the capture session, h the processor state (see b0.y1_2), g the
// processor's session config, a_4 the session processor, f_3 the session config waiting for the
// capture session to start, i the capture request waiting likewise. b() sets the session config,
// e() issues capture requests (kept as pending until the capture session has started).
package app.tasks;

import java.util.ArrayList;
import java.util.List;

public class r2_2 {
    public q1_2 d;
    public int h = 1;
    public b0.q1_2 g;
    public SessionProcessor a_4;
    public b0.q1_2 f_3;
    public b0.f0_2 i;
    public final List<b0.f0_2> issued = new ArrayList<>();

    /** The processor that turns camera frames into the session's output. */
    public interface SessionProcessor {
        /** onCaptureSessionStart. */
        void g();
    }

    public void b(b0.q1_2 sessionConfig) {
        f_3 = sessionConfig;
    }

    public void e(List<b0.f0_2> captureConfigs) {
        if (captureConfigs.isEmpty()) {
            return;
        }
        if (h != 3) {
            i = captureConfigs.get(0);
            return;
        }
        issued.addAll(captureConfigs);
    }
}
