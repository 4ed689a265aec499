// Part of the CameraX stand-in (CameraX is not served): a CameraX internal that the app's copies of
// CameraX code in app.tasks name without an import, so it sits in their package.
// A capture-result check of Camera2CapturePipeline; the stand-in camera makes no capture results to
// check.
package app.tasks;

public final class r0_2 {
    public r0_2(int kind) {
    }
}
