// Part of the CameraX stand-in (CameraX is not served): an internal CameraX type named by the app's
// copies of CameraX code (app/tasks).
// ImageReaderProxy: b() takes the latest image (null when none); nested a is its
// image-available listener.
package b0;

public interface z0 {
    androidx.camera.core.j_2 b();

    interface a {
        void a(z0 reader);
    }
}
