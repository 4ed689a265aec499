// Stand-in for CameraX's ZoomState: CameraX is not served. One zoom setting of the stand-in camera.
package androidx.camera.core;

/**
 * Holds only the ratio here; CameraX's ZoomState is an interface that also gives min, max and
 * linear zoom.
 */
public class ZoomState {
    private final float zoomRatio;

    public ZoomState(float zoomRatio) {
        this.zoomRatio = zoomRatio;
    }

    public float getZoomRatio() {
        return zoomRatio;
    }
}
