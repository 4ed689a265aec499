/*
 * Serves as a function, a resolver and two single-method callbacks, each casting target to its own
 * type; only attachCompleter reads kind. apply fills the shared d_2.g provider with the given
 * instance and a value derived from the context. attachCompleter either records a release
 * completer in a session or posts DispatchRunnable kind 2 on a control's executor.
 */
package app.tasks;

import android.content.Context;

import androidx.arch.core.util.Function;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import l7.o6_2;

/**
 * Adapter whose callbacks act on {@code target}; {@code kind} selects the action.
 */
public final class ProviderAdapter implements CallbackToFutureAdapter.Resolver, Function, s5.b_2.a, mc.x_2.a {
    public final int kind;
    public final Object target;

    public ProviderAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(final Object o) {
        final Context context = (Context)target;
        final z.u_2 cameraX = (z.u_2)o;

        // The static g instance is changed in place and returned, so each call overwrites e and
        // f_3 for everything that holds it.
        final androidx.camera.lifecycle.d_2 provider = androidx.camera.lifecycle.d_2.g;
        provider.e = cameraX;
        provider.f_3 = c0.f.a(context);

        return provider;
    }

    @Override
    public final Object e() {
        final q5.l_2 store = (q5.l_2)target;
        store.i.b();

        return null;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (kind) {
            case 0: {
                final q1_2 session = (q1_2)target;
                synchronized (session.a) {
                    // A second release before the first completer is consumed trips this check;
                    // the completer is stored under session.a.
                    o6_2.y("Release completer expected to be null", session.n == null);
                    session.n = completer;
                    return "Release[session=" + session + "]";
                }
            }
            default: {
                final y.c_2 control = (y.c_2)target;
                // The completer is finished by DispatchRunnable kind 2, which calls control.b on
                // the control.d executor.
                control.d.execute(new DispatchRunnable(control, 2, completer));
                return "clearCaptureRequestOptions";
            }
        }
    }

    @Override
    public final void a() {
        final jc.u_2 fragment = (jc.u_2)target;
        final int ignored = jc.u_2.Z0;
        fragment.f0();
    }
}
