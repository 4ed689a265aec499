// Part of the CameraX stand-in (CameraX is not served): a CameraX internal that the app's copies of
// CameraX code in app.tasks name without an import, so it sits in their package.
// PreviewStreamStateObserver's last start step: the preview is streaming.
package app.tasks;

import androidx.arch.core.util.Function;
import androidx.camera.view.PreviewView;

public final class v0_2 implements Function<Object, Object> {
    public final androidx.camera.view.a observer;

    public v0_2(androidx.camera.view.a observer) {
        this.observer = observer;
    }

    @Override
    public Object apply(Object input) {
        observer.a(PreviewView.StreamState.STREAMING);
        return null;
    }
}
