// Part of the CameraX stand-in (CameraX is not served): an internal CameraX type named by the app's
// copies of CameraX code (app/tasks).
// TakePictureRequest: a still-capture request carrying exactly one of its two callbacks, b() the
// in-memory image callback or c() the saved-file callback. The stand-in camera takes no pictures,
// so none is made.
package a0;

public abstract class k_2 {
    public abstract Object b();

    public abstract androidx.camera.core.ImageCapture.OnImageSavedCallback c();
}
