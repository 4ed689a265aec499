/*
 * Bundles three callback roles in one class: a function (apply), a future resolver
 * (attachCompleter) and a task continuation (then). The constructor's type picks the branch in
 * apply and attachCompleter. In apply, type 0 moves a processing session from state 2 to state 3
 * and replays its pending configuration and request, while every other type groups cursor rows
 * into the map held as source. In attachCompleter, type 1 hands the completer to a z_2 job run on
 * a control's executor, and any other type parks it in a processor. then ignores type and treats
 * source as a FirebaseRemoteConfig whose activation result it reports.
 */
package app.tasks;

import android.database.Cursor;
import android.util.Log;

import androidx.arch.core.util.Function;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.android.datatransport.Encoding;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import l7.o6_2;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Adapter whose callbacks act on {@code source}; {@code type} selects the action.
 */
public final class CallbackAdapter implements Function, CallbackToFutureAdapter.Resolver, r5.o_2.a, Continuation {
    /**
     * Chooses the branch in apply and attachCompleter; then does not read it. One value reaches
     * different branches in each method, e.g. type 0 runs the session branch of apply but the
     * default branch of attachCompleter.
     */
    public final int type;
    /**
     * Cast to a different type in each branch, so it must match what the branch chosen by type
     * expects, or a ClassCastException follows.
     */
    public final Object source;

    public CallbackAdapter(int type, Object source) {
        this.type = type;
        this.source = source;
    }

    @Override
    public final Object apply(Object o) {
        switch (type) {
            case 0: {
                final r2_2 processingSession = (r2_2)source;

                // The Void input carries nothing and is not read further.
                final Void unused = (Void)o;

                final q1_2 captureSession = processingSession.d;
                final int state = processingSession.h;
                // The check is given the condition state == 2 and a message that names the current
                // state.
                o6_2.r("Invalid state state:".concat(b0.y1_2.i(state)), state == 2);
                List<b0.k0_2> surfaces;
                surfaces = processingSession.g.b();
                final ArrayList list;
                list = new ArrayList();
                // Every surface from g is checked to be an s1_2 and cast before it is added.
                for (final b0.k0_2 surface : surfaces) {
                    o6_2.r("Surface must be SessionProcessorSurface", surface instanceof b0.s1_2);
                    list.add((b0.s1_2)surface);
                }
                new a1_2(captureSession, list);
                processingSession.a_4.g();
                // State is set to 3 before the pending config and the pending request are applied
                // below.
                processingSession.h = 3;
                final b0.q1_2 sessionConfig = processingSession.f_3;
                if (sessionConfig != null) {
                    processingSession.b(sessionConfig);
                }
                // i is cleared before e receives it as a one-element list, so the stored request
                // is handed over at most once from here.
                if (processingSession.i != null) {
                    final List<b0.f0_2> list2 = Arrays.asList(new b0.f0_2[]{processingSession.i});
                    processingSession.i = null;
                    processingSession.e(list2);
                }
                return null;
            }
            default:
                {
                    final Map map = (Map)source;
                    final Cursor cursor = (Cursor)o;
                    final Encoding encoding = r5.o_2.f;

                    // Each row gives an id in column 0 and two strings in columns 1 and 2; rows
                    // with the same id join one set. Example: rows (7,a,b) and (7,c,d) leave
                    // map[7] holding two entries, with the set created on the first row.
                    while (cursor.moveToNext()) {
                        final long id = cursor.getLong(0);
                        Set set = (Set)map.get(id);
                        if (set == null) {
                            set = new HashSet<>();
                            map.put(id, set);
                        }
                        set.add(new r5.o_2.b_2(cursor.getString(1), cursor.getString(2)));
                    }
                    return null;
                }
        }
    }

    @Override
    public final Object attachCompleter(final CallbackToFutureAdapter.Completer completer) {
        switch (type) {
            case 1: {
                // The completer goes to a z_2 job with code 2 that runs on control.d, not on the
                // caller's thread; the returned string serves as the future's debug tag.
                final y.c_2 control = (y.c_2)source;
                control.d.execute(new z_2(control, 2, completer));
                return "addCaptureRequestOptions";
            }
            default: {
                final f0.l_2 processor = (f0.l_2)source;
                // Writing the completer under the processor's lock b orders it with other code
                // that locks b.
                synchronized (processor.b) {
                    processor.i = completer;
                    return "YuvToJpegProcessor-close";
                }
            }
        }
    }

    @Override
    public final Object then(final Task task) {
        final FirebaseRemoteConfig remoteConfig = (FirebaseRemoteConfig)source;
        // getClass() fails with NullPointerException if source is null.
        remoteConfig.getClass();
        boolean activated = false;
        // Returns true only when task.isSuccessful() is true. ABT parse or update failures are logged and do
        // not change that result.
        if (task.isSuccessful()) {
            final ba.d_2 cache = remoteConfig.d;
            // The cached task is replaced by an already completed null task while holding the
            // cache's own lock; cache.b.a() then runs outside that lock.
            synchronized (cache) {
                cache.c = Tasks.forResult(null);
            }
            cache.b.a();
            // A null result still counts as activated; only the experiment update is skipped.
            if (task.getResult() != null) {
                final JSONArray experiments = ((ba.e_2)task.getResult()).d;
                final e9.c_2 abtExperiments = remoteConfig.b;
                // ABT experiments are updated only when remoteConfig.b is present.
                if (abtExperiments != null) {
                    try {
                        abtExperiments.c(FirebaseRemoteConfig.e(experiments));
                    }
                    catch (final JSONException ex) {
                        Log.e("FirebaseRemoteConfig",
                                "Could not parse ABT experiments from the JSON response.", ex);
                    }
                    catch (final e9.a ex) {
                        Log.w("FirebaseRemoteConfig",
                                "Could not update ABT experiments.", ex);
                    }
                }
            }
            else {
                Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
            }
            activated = true;
        }
        return activated;
    }
}
