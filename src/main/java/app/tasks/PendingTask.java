/*
 * Runs one of seven actions, chosen by kind, on a target and argument fixed at construction, with
 * each case casting both to its own types. The largest case follows a camera state change. It maps
 * closing states to IDLE and cancels the stream future, and it maps opening states to IDLE plus a
 * new future chain stored in the observer, with the observer's f flag keeping a second chain from
 * starting while set. Other cases forward to a callback, finish a scheduled job without
 * rescheduling, or run a Runnable and report its failure.
 */
package app.tasks;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.hardware.camera2.CameraCaptureSession;

import androidx.camera.core.m_2$b;
import androidx.camera.view.PreviewView;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.Future;

import k7.v9_2;

import l9.j_2$a;

/**
 * Runnable that performs one of several actions, selected by {@code kind}, on a target and an argument.
 */
public final class PendingTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * Same argument order as DispatchRunnable: target, kind, argument.
     */
    public PendingTask(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                final b0.j_2 receiver = (b0.j_2)target;
                final a7.g_2 value = (a7.g_2)argument;

                receiver.c(value);

                return;
            }
            case 1: {
                final u.g_2.c_2 callback = (u.g_2.c_2)target;
                final CameraCaptureSession session = (CameraCaptureSession)argument;

                callback.a.onActive(session);

                return;
            }
            case 2: {
                final m_2$b source = (m_2$b)target;
                final b0.z0.a listener = (b0.z0.a)argument;

                // The listener receives the outer instance of the m_2$b source, not the source
                // itself.
                listener.a(source.this$0);

                return;
            }
            case 3: {
                final a0.k_2 request = (a0.k_2)target;
                final androidx.camera.core.ImageCapture.OutputFileResults results = (androidx.camera.core.ImageCapture.OutputFileResults)argument;

                final androidx.camera.core.ImageCapture.OnImageSavedCallback callback = request.c();
                // Both callback and results are null-checked before b() runs; b() takes no
                // arguments.
                Objects.requireNonNull(callback);
                Objects.requireNonNull(results);
                callback.b();

                return;
            }
            case 4: {
                final b0.d1_2.a adapter = (b0.d1_2.a)target;
                final b0.d1_2.b_2 result = (b0.d1_2.b_2)argument;

                // Nothing happens unless the adapter's a flag reads true.
                if (adapter.a.get()) {
                    final Throwable error = result.b;
                    // A result with no error b is handled as a state value in a; one with an error
                    // cancels the stream future and reports IDLE.
                    final boolean hasValue = error == null;
                    final PreviewView.StreamState idle = PreviewView.StreamState.IDLE;
                    final b0.i1_2 stateObserver = adapter.b;
                    if (hasValue) {
                        if (error != null) {
                            throw new IllegalStateException(
                                    "Result contains an error. Does not contain a value.");
                        }
                        final androidx.camera.view.a streamObserver = (androidx.camera.view.a)stateObserver;
                        final b0.z_2.a state = (b0.z_2.a)result.a;
                        // Closing-side states report IDLE and, if a chain was started, clear f and
                        // cancel e without interrupting it. Example: RELEASED with f true cancels
                        // e; with f false, only IDLE is reported.
                        if (state == b0.z_2.a.CLOSING || state == b0.z_2.a.CLOSED
                                || state == b0.z_2.a.RELEASING || state == b0.z_2.a.RELEASED) {
                            streamObserver.a(idle);
                            if (streamObserver.f) {
                                streamObserver.f = false;
                                final Future future = streamObserver.e;
                                if (future != null) {
                                    future.cancel(false);
                                    streamObserver.e = null;
                                }
                            }
                        }
                        else if ((state == b0.z_2.a.OPENING || state == b0.z_2.a.OPEN || state == b0.z_2.a.PENDING_OPEN)
                                & !streamObserver.f) {
                            streamObserver.a(idle);
                            final b0.y_2 camera = streamObserver.a;
                            final ArrayList callbacks = new ArrayList();
                            // The chain stored in e is a future from the l0.b_2 resolver, passed
                            // through l0.c_2 and then v0_2, with l0.d_2 attached; every step uses
                            // the v9_2.k() executor. The same callbacks list goes to l0.b_2 and
                            // l0.d_2, and e is set before f becomes true.
                            e0.f.a(
                                    streamObserver.e = e0.f.h(
                                            e0.d_2.b(CallbackToFutureAdapter.getFuture(new l0.b_2(streamObserver, camera, callbacks)))
                                                    .d(new l0.c_2(streamObserver), v9_2.k()),
                                            new v0_2(streamObserver),
                                            v9_2.k()),
                                    new l0.d_2(streamObserver, callbacks, camera),
                                    v9_2.k());
                            streamObserver.f = true;
                        }
                    }
                    else {
                        // On error, f is left unchanged; only e is cancelled and cleared.
                        final androidx.camera.view.a streamObserver = (androidx.camera.view.a)stateObserver;
                        final Future future = streamObserver.e;
                        if (future != null) {
                            future.cancel(false);
                            streamObserver.e = null;
                        }
                        streamObserver.a(idle);
                    }
                }
                return;
            }
            case 5: {
                final JobService service = (JobInfoSchedulerService)target;
                final JobParameters parameters = (JobParameters)argument;

                final int ignored = JobInfoSchedulerService.a_4;
                // Passing false tells JobScheduler the job does not need to be rescheduled.
                service.jobFinished(parameters, false);

                return;
            }
            default: {
                final Runnable runnable = (Runnable)target;
                final l9.j_2.b_2 task = (l9.j_2.b_2)argument;

                // A failure is passed to r and then rethrown; the rethrow compiles because
                // runnable.run() can only throw unchecked exceptions.
                try {
                    runnable.run();
                } catch (final Exception ex) {
                    ((j_2$a)task).this$0.r(ex);
                    throw ex;
                }

                return;
            }
        }
    }
}
