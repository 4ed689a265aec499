// Part of the CameraX stand-in (CameraX is not served): a CameraX internal that the app's copies of
// CameraX code in app.tasks name without an import, so it sits in their package.
// Camera2CameraControlImpl: l is its zero-shutter-lag control. w() applies the session config and
// returns its update id, v() submits capture requests (the stand-in camera captures each at once
// and tells its completers), h() adds a capture result listener.
package app.tasks;

import android.hardware.camera2.TotalCaptureResult;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class p_2 {
    public final n3_2 l;
    public final Set<CaptureResultListener> listeners = new CopyOnWriteArraySet<>();
    private long sessionUpdateId;

    public p_2(n3_2 zslControl) {
        this.l = zslControl;
    }

    /** Told of each capture result; returns true once it needs no more. */
    public interface CaptureResultListener {
        boolean a(TotalCaptureResult result);
    }

    public synchronized long w() {
        return ++sessionUpdateId;
    }

    public void v(List<b0.f0_2> captureConfigs) {
        for (b0.f0_2 config : captureConfigs) {
            for (r0.b_2.a completer : config.completers) {
                completer.a(null);
            }
        }
    }

    public void h(CaptureResultListener listener) {
        listeners.add(listener);
    }
}
