// Part of the CameraX stand-in (CameraX is not served): an internal CameraX type named by the app's
// copies of CameraX code (app/tasks).
// CameraInfoInternal: the camera a preview stream runs on.
package b0;

public interface y_2 {
}
