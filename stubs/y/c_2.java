// Part of the CameraX stand-in (CameraX is not served): an internal CameraX type named by the app's
// copies of CameraX code (app/tasks).
// Camera2CameraControl: d is its executor; b() applies the pending capture request options to the
// session. The stand-in camera applies them at once, so the completer completes straight away.
package y;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.Executor;

public class c_2 {
    public Executor d;

    public void b(CallbackToFutureAdapter.Completer completer) {
        if (completer != null) {
            completer.set(null);
        }
    }
}
