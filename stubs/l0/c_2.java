// Part of the CameraX stand-in (CameraX is not served): an internal CameraX type named by the app's
// copies of CameraX code (app/tasks).
// PreviewStreamStateObserver's next step after the first frame: waits for the preview view's next
// frame, which the stand-in preview shows at once.
package l0;

import com.google.common.util.concurrent.ListenableFuture;

public class c_2 implements e0.a {
    public c_2(androidx.camera.view.a observer) {
    }

    @Override
    public ListenableFuture apply(Object input) {
        return e0.f.e(null);
    }
}
