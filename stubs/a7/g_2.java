// Part of the CameraX stand-in (CameraX is not served): the value handed to a b0.j_2 receiver by the
// app's copies of CameraX code (app/tasks). It carries nothing of its own.
package a7;

public class g_2 {
}
