// Part of the CameraX stand-in (CameraX is not served): an internal CameraX type named by the app's
// copies of CameraX code (app/tasks).
// ImageCapture: nested j_2 is the saved-image callback (a = capture started, b = image saved),
// nested k_2 the output file results.
package androidx.camera.core;

public class h_2 {
    public interface j_2 {
        void a();

        void b();
    }

    public static class k_2 {
    }
}
