/*
 * Runs one of eight actions, picked by kind, on the target and argument given to the constructor.
 * Each case casts both to the types that action needs, so a mismatched pair fails with
 * ClassCastException. Several cases finish a CallbackToFutureAdapter completer, and kind 2 is the
 * job ProviderAdapter posts with the tag clearCaptureRequestOptions. Any kind outside 0 to 6 runs
 * the target as a Callable and reports its result or exception to the task's outer object.
 */
package app.tasks;

import android.hardware.camera2.CameraCaptureSession;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.Objects;
import java.util.concurrent.Callable;

import k7.v9_2;

import l9.j_2$a;

/**
 * Runnable that performs one of several actions, selected by {@code kind}, on a target and an argument.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * Argument order is target, kind, argument, unlike the order of the fields.
     */
    public DispatchRunnable(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                {
                    final p_2 control = (p_2) target;
                    final CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer) argument;
                    // control.w() is read on this thread before the g_2 future is built; the
                    // future and the completer then go to e0.f.g with true and the v9_2.k()
                    // executor.
                    final long value = control.w();
                    e0.f.g(
                            true,
                            CallbackToFutureAdapter.getFuture(new g_2(control, value)),
                            completer,
                            v9_2.k());
                    return;
                }
            case 1:
                {
                    final u.g_2.c_2 callback = (u.g_2.c_2) target;
                    final CameraCaptureSession session = (CameraCaptureSession) argument;
                    u.d_2.b(callback.a, session);
                    return;
                }
            case 2:
                {
                    final y.c_2 control = (y.c_2) target;
                    final CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer) argument;
                    // Runs on whatever executor this job was posted to, e.g. control.d when
                    // ProviderAdapter posts it.
                    control.b(completer);
                    return;
                }
            case 3:
                {
                    final androidx.camera.core.m_2 image = (androidx.camera.core.m_2) target;
                    final CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer) argument;
                    // image.a() runs first; a null completer is allowed and only skips completing
                    // the future with null.
                    image.a();
                    if (completer != null) {
                        completer.set(null);
                    }
                    return;
                }
            case 4:
                {
                    final a0.k_2 request = (a0.k_2) target;
                    // Exactly one of b() and c() must be non-null. With only b set, the null check
                    // is all that happens; with only c set, onCaptureStarted is called; with both
                    // or neither, IllegalStateException is thrown.
                    final boolean hasFirst = request.b() != null;
                    final boolean hasSecond = request.c() != null;
                    if (hasFirst && !hasSecond) {
                        Objects.requireNonNull(request.b());
                        return;
                    }
                    else if (hasSecond && !hasFirst) {
                        final androidx.camera.core.ImageCapture.OnImageSavedCallback callback = request.c();
                        Objects.requireNonNull(callback);
                        callback.onCaptureStarted();
                        return;
                    }
                    else {
                        throw new IllegalStateException(
                                "One and only one callback is allowed.");
                    }
                }
            case 5:
                {
                    final b0.d1_2 observable = (b0.d1_2) target;
                    final b0.d1_2.a adapter = (b0.d1_2.a) argument;
                    observable.a.removeObserver(adapter);
                    return;
                }
            case 6:
                {
                    final androidx.camera.view.e_2 implementation = (androidx.camera.view.e_2) target;
                    final androidx.camera.core.SurfaceRequest request = (androidx.camera.core.SurfaceRequest) argument;
                    final androidx.camera.core.SurfaceRequest current = implementation.h;
                    // The request fields are cleared only when the finished request is the same
                    // object as the current one, so a stale request cannot wipe a newer one.
                    if (current != null && current == request) {
                        implementation.h = null;
                        implementation.g = null;
                    }
                    final androidx.camera.view.c_2.a listener = implementation.l;
                    // The listener is fired and then dropped, so a second run does not fire it
                    // again.
                    if (listener != null) {
                        ((l0.g_2) listener).a();
                        implementation.l = null;
                    }
                    return;
                }
            default:
                {
                    final Callable callable = (Callable) target;
                    final l9.j_2.b_2 task = (l9.j_2.b_2) argument;
                    // Any exception from call(), checked or unchecked, goes to r instead of
                    // escaping run(); a normal result goes to q.
                    try {
                        ((j_2$a) task).this$0.q(callable.call());
                    } catch (final Exception ex) {
                        ((j_2$a) task).this$0.r(ex);
                    }
                    return;
                }
        }
    }
}
