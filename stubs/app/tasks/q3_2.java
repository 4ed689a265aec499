// Part of the CameraX stand-in (CameraX is not served): a CameraX internal that the app's copies of
// CameraX code in app.tasks name without an import, so it sits in their package.
// ZslControlImpl: c is its ring buffer of frames fit for zero-shutter-lag capture.
package app.tasks;

public class q3_2 {
    public final j0.c_2 c = new j0.c_2(3);
}
