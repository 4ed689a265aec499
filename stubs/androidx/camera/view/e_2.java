// Part of the CameraX stand-in (CameraX is not served): an internal CameraX type named by the app's
// copies of CameraX code (app/tasks).
// TextureViewImplementation: h is the current surface request, g the future of its surface
// release, l the listener told once that surface is no longer in use.
package androidx.camera.view;

import com.google.common.util.concurrent.ListenableFuture;

public class e_2 extends c_2 {
    public androidx.camera.core.SurfaceRequest h;
    public ListenableFuture g;
    public c_2.a l;
}
