// Part of the CameraX stand-in (CameraX is not served): a CameraX internal that the app's copies of
// CameraX code in app.tasks name without an import, so it sits in their package.
// Camera2RequestProcessor: sends a session processor's requests through a capture session to its
// output surfaces.
package app.tasks;

import java.util.List;

public class a1_2 {
    public a1_2(q1_2 captureSession, List surfaces) {
    }
}
