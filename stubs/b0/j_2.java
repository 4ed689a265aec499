// Part of the CameraX stand-in (CameraX is not served): an internal CameraX type named by the app's
// copies of CameraX code (app/tasks).
// A receiver of one a7.g_2 value (c).
package b0;

public interface j_2 {
    void c(a7.g_2 value);
}
