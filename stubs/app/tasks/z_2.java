// Part of the CameraX stand-in (CameraX is not served): a CameraX internal that the app's copies of
// CameraX code in app.tasks name without an import, so it sits in their package.
// A Camera2CameraControl task run on its executor: kind 2 applies the pending options (control.b).
package app.tasks;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class z_2 implements Runnable {
    public final y.c_2 control;
    public final int kind;
    public final CallbackToFutureAdapter.Completer completer;

    public z_2(y.c_2 control, int kind, CallbackToFutureAdapter.Completer completer) {
        this.control = control;
        this.kind = kind;
        this.completer = completer;
    }

    @Override
    public void run() {
        if (kind == 2) {
            control.b(completer);
        }
    }
}
