// Stand-in for CameraX's ZoomState (obfuscated here as z.q1_2): CameraX is not served. One zoom setting of the
// stand-in camera: a() is getZoomRatio().
package z;

public class q1_2 {
    private final float zoomRatio;
    private final float minZoomRatio;
    private final float maxZoomRatio;

    public q1_2(float zoomRatio, float minZoomRatio, float maxZoomRatio) {
        this.zoomRatio = zoomRatio;
        this.minZoomRatio = minZoomRatio;
        this.maxZoomRatio = maxZoomRatio;
    }

    /** getZoomRatio */
    public float a() {
        return zoomRatio;
    }

    public float getZoomRatio() {
        return zoomRatio;
    }

    public float getMinZoomRatio() {
        return minZoomRatio;
    }

    public float getMaxZoomRatio() {
        return maxZoomRatio;
    }

    /** The zoom as 0..1 between the smallest and largest ratio, linear in the width of the field of view. */
    public float getLinearZoom() {
        if (zoomRatio >= maxZoomRatio) {
            return 1f;
        }
        if (zoomRatio <= minZoomRatio) {
            return 0f;
        }
        float widest = 1f / minZoomRatio;
        return (widest - 1f / zoomRatio) / (widest - 1f / maxZoomRatio);
    }
}
