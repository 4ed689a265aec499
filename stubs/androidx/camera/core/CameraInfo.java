// Stand-in for CameraX's CameraInfo: CameraX is not served. What the stand-in camera (z.g_2) reports: its zoom
// state (h() is getZoomState()) and torch state, both kept as the camera control changes them, and its flash unit.
package androidx.camera.core;

import androidx.lifecycle.LiveData;

public final class CameraInfo {
    private final LiveData<z.q1_2> zoomState;
    private final LiveData<Integer> torchState;

    public CameraInfo(LiveData<z.q1_2> zoomState, LiveData<Integer> torchState) {
        this.zoomState = zoomState;
        this.torchState = torchState;
    }

    /** getZoomState */
    public LiveData<z.q1_2> h() {
        return zoomState;
    }

    public LiveData<z.q1_2> getZoomState() {
        return zoomState;
    }

    /** TorchState.ON or TorchState.OFF. */
    public LiveData<Integer> getTorchState() {
        return torchState;
    }

    public boolean hasFlashUnit() {
        return true;
    }
}
