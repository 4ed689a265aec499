// Part of the CameraX stand-in (CameraX is not served): a CameraX internal that the app's copies of
// CameraX code in app.tasks name without an import, so it sits in their package.
// Camera2CameraControlImpl: l is its zero-shutter-lag control. w() applies the session config and
// returns its update id, v() submits capture requests (the stand-in camera captures each at once
// and tells its completers), h() adds a capture result listener (the stand-in camera makes no
// capture results, so none is told).
package app.tasks;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.List;

public class p_2 {
    public n3_2 l;
    private long sessionUpdateId;

    /** Told of each capture result. */
    public interface CaptureResultListener {
    }

    public synchronized long w() {
        return ++sessionUpdateId;
    }

    public void v(List<b0.f0_2> captureConfigs) {
        for (b0.f0_2 config : captureConfigs) {
            for (CallbackToFutureAdapter.Completer completer : config.completers) {
                completer.set(null);
            }
        }
    }

    public void h(CaptureResultListener listener) {
    }
}
