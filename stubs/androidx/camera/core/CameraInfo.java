// Stand-in for CameraX's CameraInfo: CameraX is not served. What the stand-in camera (z.g_2) reports: its zoom
// state (h() is getZoomState()), kept as the camera control changes it.
package androidx.camera.core;

import androidx.lifecycle.LiveData;

public final class CameraInfo {
    private final LiveData<z.q1_2> zoomState;

    public CameraInfo(LiveData<z.q1_2> zoomState) {
        this.zoomState = zoomState;
    }

    /** getZoomState */
    public LiveData<z.q1_2> h() {
        return zoomState;
    }
}
