// Part of the CameraX stand-in (CameraX is not served): an internal CameraX type named by the app's
// copies of CameraX code (app/tasks).
// DeferrableSurface: a camera output surface supplied later.
package b0;

public abstract class k0_2 {
}
