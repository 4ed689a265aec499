// Part of the CameraX stand-in (CameraX is not served): an internal CameraX type named by the app's
// copies of CameraX code (app/tasks).
// SessionProcessorSurface: an output surface owned by a session processor.
package b0;

public class s1_2 extends k0_2 {
}
