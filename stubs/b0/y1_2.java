// Part of the CameraX stand-in (CameraX is not served): an internal CameraX type named by the app's
// copies of CameraX code (app/tasks).
// i() names a ProcessingCaptureSession processor state (states count from 1).
package b0;

public final class y1_2 {
    private y1_2() {
    }

    public static String i(int state) {
        switch (state) {
            case 1:
                return "UNINITIALIZED";
            case 2:
                return "SESSION_INITIALIZED";
            case 3:
                return "ON_CAPTURE_SESSION_STARTED";
            case 4:
                return "ON_CAPTURE_SESSION_ENDED";
            case 5:
                return "CLOSED";
            default:
                return "null";
        }
    }
}
