// Stand-in for CameraX's CameraControl (obfuscated here as z.i_2): CameraX is not served. Sets the stand-in
// camera's zoom (c(float) is setZoomRatio); the camera keeps it, crops its frames to it and reports it
// through CameraInfo. As in CameraX, a ratio outside the camera's range fails and changes nothing.
package z;

import com.google.common.util.concurrent.ListenableFuture;

public class i_2 {
    private final g_2 camera;

    i_2(g_2 camera) {
        this.camera = camera;
    }

    /** setZoomRatio */
    public ListenableFuture<Void> c(float ratio) {
        if (ratio > g_2.MAX_ZOOM_RATIO || ratio < g_2.MIN_ZOOM_RATIO) {
            return e0.f.immediateFailedFuture(new IllegalArgumentException("Requested zoomRatio " + ratio
                    + " is not within valid range [" + g_2.MIN_ZOOM_RATIO + " , " + g_2.MAX_ZOOM_RATIO + "]"));
        }
        camera.setZoom(ratio);
        return e0.f.e(null);
    }

    /** Zoom by 0..1 between the smallest and largest ratio, linear in the width of the field of view. */
    public ListenableFuture<Void> setLinearZoom(float linearZoom) {
        if (linearZoom > 1f || linearZoom < 0f) {
            return e0.f.immediateFailedFuture(new IllegalArgumentException("Requested linearZoom " + linearZoom
                    + " is not within valid range [0..1]"));
        }
        float widest = 1f / g_2.MIN_ZOOM_RATIO;
        float width = widest + (1f / g_2.MAX_ZOOM_RATIO - widest) * linearZoom;
        float ratio = Math.max(g_2.MIN_ZOOM_RATIO, Math.min(g_2.MAX_ZOOM_RATIO, 1f / width));
        camera.setZoom(ratio);
        return e0.f.e(null);
    }

    /** The stand-in camera has no torch light: the request completes and changes nothing. */
    public ListenableFuture<Void> enableTorch(boolean torch) {
        return e0.f.e(null);
    }
}
