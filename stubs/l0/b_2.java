// Part of the CameraX stand-in (CameraX is not served): an internal CameraX type named by the app's
// copies of CameraX code (app/tasks).
// PreviewStreamStateObserver's wait for the first captured frame (a Resolver). The stand-in camera
// streams from the moment it opens, so the wait ends at once.
package l0;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.List;

public class b_2 implements CallbackToFutureAdapter.Resolver {
    public b_2(androidx.camera.view.a observer, b0.y_2 camera, List callbacks) {
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Unlike CameraX, no capture callback is registered or listed here.
        completer.set(null);
        return "waitForCaptureResult";
    }
}
