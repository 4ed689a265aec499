// Part of the CameraX stand-in (CameraX is not served): an internal CameraX type named by the app's
// copies of CameraX code (app/tasks).
// SynchronizedCaptureSessionStateCallbacks; nested c_2 adapts one CameraCaptureSession state
// callback (a).
package u;

import android.hardware.camera2.CameraCaptureSession;

public class g_2 {
    public static class c_2 {
        public CameraCaptureSession.StateCallback a;
    }
}
