// Part of the CameraX stand-in (CameraX is not served): an internal CameraX type named by the app's
// copies of CameraX code (app/tasks).
// CameraX: the process-wide camera system a ProcessCameraProvider is set up with.
package z;

public class u_2 {
}
