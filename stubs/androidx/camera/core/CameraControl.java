// Stand-in for CameraX's CameraControl: CameraX is not served. Sets the stand-in camera's zoom; the camera keeps
// it, crops its frames to it and reports it through CameraInfo. As in CameraX, a ratio outside the camera's range
// fails and changes nothing.
package androidx.camera.core;

import com.google.common.util.concurrent.ListenableFuture;

public class CameraControl {
    private final Camera camera;

    CameraControl(Camera camera) {
        this.camera = camera;
    }

    public ListenableFuture<Void> setZoomRatio(float ratio) {
        if (ratio > Camera.MAX_ZOOM_RATIO || ratio < Camera.MIN_ZOOM_RATIO) {
            return e0.f.immediateFailedFuture(new IllegalArgumentException("Requested zoomRatio " + ratio
                    + " is not within valid range [" + Camera.MIN_ZOOM_RATIO + " , " + Camera.MAX_ZOOM_RATIO + "]"));
        }
        // The zoom is set even when the camera is not active, whereas CameraX fails the future in
        // that case.
        camera.setZoom(ratio);
        return e0.f.e(null);
    }

    /** Zoom by 0..1 between the smallest and largest ratio, linear in the width of the field of view. */
    public ListenableFuture<Void> setLinearZoom(float linearZoom) {
        if (linearZoom > 1f || linearZoom < 0f) {
            return e0.f.immediateFailedFuture(new IllegalArgumentException("Requested linearZoom " + linearZoom
                    + " is not within valid range [0..1]"));
        }
        float widest = 1f / Camera.MIN_ZOOM_RATIO;
        float width = widest + (1f / Camera.MAX_ZOOM_RATIO - widest) * linearZoom;
        float ratio = Math.max(Camera.MIN_ZOOM_RATIO, Math.min(Camera.MAX_ZOOM_RATIO, 1f / width));
        camera.setZoom(ratio);
        return e0.f.e(null);
    }

    /** The stand-in camera has no torch light: the request completes and changes nothing. */
    public ListenableFuture<Void> enableTorch(boolean torch) {
        // CameraX instead fails the future with IllegalStateException when the camera has no flash
        // unit.
        return e0.f.e(null);
    }
}
