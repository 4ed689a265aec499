// Part of the CameraX stand-in (CameraX is not served): an internal CameraX type named by the app's
// copies of CameraX code (app/tasks).
// ProcessCameraProvider's internal state: g is the shared instance, e its CameraX, f_3 its
// application context.
package androidx.camera.lifecycle;

import android.content.Context;

public final class d_2 {
    public static final d_2 g = new d_2();

    public z.u_2 e;
    public Context f_3;

    private d_2() {
    }
}
