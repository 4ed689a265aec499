// Part of the CameraX stand-in (CameraX is not served): an internal CameraX type named by the app's
// copies of CameraX code (app/tasks).
// A device-quirk check for still captures: b is whether the quirk applies to this device, a whether
// it applies to the current flash setting; both must hold for the AE-mode override.
package x;

public class j_2 {
    public boolean a;
    public boolean b;
}
