// Part of the CameraX stand-in (CameraX is not served): a CameraX internal that the app's copies of
// CameraX code in app.tasks name without an import, so it sits in their package.
// Camera2CapturePipeline's submit step for one request (a Resolver): the completer is attached to
// the request and is told when the request has been captured.
package app.tasks;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class q0_2 implements CallbackToFutureAdapter.Resolver {
    public final b0.f0_2.a builder;

    public q0_2(m0_2.c_2 pipeline, int kind, b0.f0_2.a builder) {
        this.builder = builder;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        builder.completers.add(completer);
        return "submitStillCapture";
    }
}
