// Part of the CameraX stand-in (CameraX is not served): an internal CameraX type named by the app's
// copies of CameraX code (app/tasks).
// A PreviewView listener told when the preview surface is no longer in use.
package l0;

public abstract class g_2 implements androidx.camera.view.c_2.a {
}
