// Stand-in for CameraX's Preview use case: CameraX is not served. Frames of the bound camera go to the surface
// provider set here, e.g. PreviewView.getSurfaceProvider(), which shows them.
package androidx.camera.core;

import android.graphics.Bitmap;

public final class Preview extends UseCase {
    /** Takes the camera frames to show (in CameraX it provides the surface they are drawn on). */
    public interface SurfaceProvider {
        void onFrame(Bitmap frame);
    }

    private volatile SurfaceProvider surfaceProvider;

    private Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider provider) {
        this.surfaceProvider = provider;
    }

    @Override
    public void onCameraFrame(Bitmap frame, int rotationDegrees, long timestampNanos) {
        SurfaceProvider provider = surfaceProvider;
        if (provider != null) {
            // The provider is called straight from onCameraFrame on its caller's thread, while
            // CameraX's setSurfaceProvider without an executor calls its provider on the main
            // thread.
            provider.onFrame(frame);
        }
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
