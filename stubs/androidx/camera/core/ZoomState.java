// Stand-in for CameraX's ZoomState (obfuscated here as z.q1_2): CameraX is not served. One zoom setting of the
// stand-in camera: a() is getZoomRatio().
package z;

public class q1_2 {
    private final float zoomRatio;

    public q1_2(float zoomRatio) {
        this.zoomRatio = zoomRatio;
    }

    /** getZoomRatio */
    public float a() {
        return zoomRatio;
    }
}
