// Part of the CameraX stand-in (CameraX is not served): an internal CameraX type named by the app's
// copies of CameraX code (app/tasks).
// SessionConfig: b() lists the session's output surfaces.
package b0;

import java.util.ArrayList;
import java.util.List;

public class q1_2 {
    private final List<k0_2> surfaces;

    public q1_2(List<k0_2> surfaces) {
        this.surfaces = new ArrayList<>(surfaces);
    }

    public List<k0_2> b() {
        return surfaces;
    }
}
