// Part of the CameraX stand-in (CameraX is not served): an internal CameraX type named by the app's
// copies of CameraX code (app/tasks).
// PreviewStreamStateObserver's callback for the end of its start chain: the chain is done either
// way; on failure the capture callbacks it registered are dropped.
package l0;

import java.util.List;

public class d_2 implements e0.f.FutureCallback {
    public final androidx.camera.view.a observer;
    public final List callbacks;

    public d_2(androidx.camera.view.a observer, List callbacks, b0.y_2 camera) {
        this.observer = observer;
        this.callbacks = callbacks;
    }

    @Override
    public void onSuccess(Object result) {
        observer.e = null;
    }

    @Override
    public void onFailure(Throwable error) {
        observer.e = null;
        // CameraX removes each from the camera first; here they are only cleared.
        callbacks.clear();
    }
}
