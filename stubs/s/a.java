// Part of the CameraX stand-in (CameraX is not served): an internal CameraX type named by the app's
// copies of CameraX code (app/tasks).
// Camera2ImplConfig: camera options built from a bundle; A() is the option key for a Camera2
// CaptureRequest key.
package s;

import android.hardware.camera2.CaptureRequest;

public class a extends b0.k1_2 {
    public a(b0.k1_2 config) {
        options.putAll(config.options);
    }

    /**
     * This gives a plain string, where CameraX returns a Config.Option.
     */
    public static Object A(CaptureRequest.Key<?> key) {
        return "camera2.captureRequest.option." + key.getName();
    }
}
