// Part of the CameraX stand-in (CameraX is not served): an internal CameraX type named by the app's
// copies of CameraX code (app/tasks).
// CameraCaptureMetaData.AfState (the values the copies compare with).
package b0;

public enum n_2 {
    PASSIVE_FOCUSED,
    PASSIVE_NOT_FOCUSED,
    LOCKED_FOCUSED,
    LOCKED_NOT_FOCUSED
}
