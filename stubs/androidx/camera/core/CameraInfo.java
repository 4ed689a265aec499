// Stand-in for CameraX's CameraInfo: CameraX is not served. What the stand-in camera (Camera) reports: its zoom
// state, kept as the camera control changes it.
package androidx.camera.core;

import androidx.lifecycle.LiveData;

public final class CameraInfo {
    private final LiveData<ZoomState> zoomState;

    public CameraInfo(LiveData<ZoomState> zoomState) {
        this.zoomState = zoomState;
    }

    public LiveData<ZoomState> getZoomState() {
        return zoomState;
    }
}
