// Part of the CameraX stand-in (CameraX is not served): an internal CameraX type named by the app's
// copies of CameraX code (app/tasks).
// Camera2CameraControl: d is its executor; b() applies the pending capture request options to the
// session. The stand-in camera applies them at once, so the completer completes straight away.
package y;

import java.util.concurrent.Executor;

public class c_2 {
    public Executor d;

    public void b(r0.b_2.a completer) {
        if (completer != null) {
            completer.a(null);
        }
    }
}
