// Part of the CameraX stand-in (CameraX is not served): a CameraX internal that the app's copies of
// CameraX code in app.tasks name without an import, so it sits in their package.
// Camera2CameraControlImpl's wait for a session update (a Resolver). The stand-in camera applies
// each update as it is made, so the wait ends at once.
package app.tasks;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class g_2 implements CallbackToFutureAdapter.Resolver {
    public final long sessionUpdateId;

    public g_2(p_2 control, long sessionUpdateId) {
        this.sessionUpdateId = sessionUpdateId;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        completer.set(null);
        return "waitForSessionUpdateId:" + sessionUpdateId;
    }
}
