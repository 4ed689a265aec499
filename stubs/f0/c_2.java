// Part of the CameraX stand-in (CameraX is not served): an internal CameraX type named by the app's
// copies of CameraX code (app/tasks).
// CameraCaptureResultImageInfo: image metadata that carries the capture result (a) of its frame.
package f0;

public class c_2 implements z.n0_2 {
    public b0.q_2 a;
}
