// Part of the CameraX stand-in (CameraX is not served): an internal CameraX type named by the app's
// copies of CameraX code (app/tasks).
// CameraCaptureResult: the 3A states of one captured frame (i = AF, g = AE, e = AWB).
package b0;

public interface q_2 {
    n_2 i();

    m_2 g();

    o_2 e();
}
