// Part of the CameraX stand-in (CameraX is not served): a CameraX internal that the app's copies of
// CameraX code in app.tasks name without an import, so it sits in their package.
// ZslControl: c() is whether flash mode rules zero-shutter-lag out, b() whether the use-case config
// does, f() takes a buffered frame, g() hands a frame to the image writer.
package app.tasks;

public interface n3_2 {
    boolean c();

    boolean b();

    androidx.camera.core.j_2 f();

    boolean g(androidx.camera.core.j_2 image);
}
