// Part of the CameraX stand-in (CameraX is not served): a CameraX internal that the app's copies of
// CameraX code in app.tasks name without an import, so it sits in their package.
// Camera2RequestProcessor: sends a session processor's requests through a capture session to its
// output surfaces.
package app.tasks;

import java.util.ArrayList;
import java.util.List;

public class a1_2 {
    public final q1_2 captureSession;
    public final List<b0.s1_2> surfaces;

    public a1_2(q1_2 captureSession, List surfaces) {
        this.captureSession = captureSession;
        this.surfaces = new ArrayList<>(surfaces);
    }
}
