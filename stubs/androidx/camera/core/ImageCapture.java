// Part of the CameraX stand-in (CameraX is not served): a CameraX type named by the app's copies of
// CameraX code (app/tasks).
// ImageCapture: nested OnImageSavedCallback is the saved-image callback (b = image saved, as the
// copies call it, without the results), nested OutputFileResults the output file results.
package androidx.camera.core;

public class ImageCapture {
    public interface OnImageSavedCallback {
        void onCaptureStarted();

        void b();
    }

    public static class OutputFileResults {
    }
}
