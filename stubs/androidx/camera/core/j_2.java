// Part of the CameraX stand-in (CameraX is not served): an internal CameraX type named by the app's
// copies of CameraX code (app/tasks).
// An image from the camera: I() is its ImageInfo, close() releases it.
package androidx.camera.core;

public interface j_2 {
    z.n0_2 I();

    void close();
}
