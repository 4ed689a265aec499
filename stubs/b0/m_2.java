// Part of the CameraX stand-in (CameraX is not served): an internal CameraX type named by the app's
// copies of CameraX code (app/tasks).
// CameraCaptureMetaData.AeState (the value the copies compare with).
package b0;

public enum m_2 {
    CONVERGED
}
