// Part of the CameraX stand-in (CameraX is not served): an internal CameraX type named by the app's
// copies of CameraX code (app/tasks).
// PreviewViewImplementation; nested a is told when the preview surface is no longer in use.
package androidx.camera.view;

public abstract class c_2 {
    public interface a {
        void a();
    }
}
