// Part of the CameraX stand-in (CameraX is not served): an internal CameraX type named by the app's
// copies of CameraX code (app/tasks).
// SessionConfig: b() lists the session's output surfaces. The stand-in camera makes none.
package b0;

import java.util.List;

public abstract class q1_2 {
    public abstract List<k0_2> b();
}
