// Part of the CameraX stand-in (CameraX is not served): an internal CameraX type named by the app's
// copies of CameraX code (app/tasks).
// ApiCompat.Api26Impl: b() forwards onCaptureQueueEmpty to a state callback.
package u;

import android.hardware.camera2.CameraCaptureSession;

public final class d_2 {
    private d_2() {
    }

    public static void b(CameraCaptureSession.StateCallback callback, CameraCaptureSession session) {
        callback.onCaptureQueueEmpty(session);
    }
}
