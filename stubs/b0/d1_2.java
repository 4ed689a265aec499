// Part of the CameraX stand-in (CameraX is not served): an internal CameraX type named by the app's
// copies of CameraX code (app/tasks).
// LiveDataObservable: a holds the results as LiveData. Nested a is the adapter between the LiveData
// and one observer (a = still active, b = the observer); on each result it runs the delivery
// (app.tasks.PendingTask kind 4) on its executor. Nested b_2 is one result: a value (a) or an
// error (b).
package b0;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public class d1_2 {
    public final MutableLiveData<b_2> a = new MutableLiveData<>();

    public static final class a implements Observer<b_2> {
        public final AtomicBoolean a = new AtomicBoolean(true);
        public final i1_2 b;
        private final Executor executor;

        public a(Executor executor, i1_2 observer) {
            this.executor = executor;
            this.b = observer;
        }

        @Override
        public void onChanged(b_2 result) {
            executor.execute(new app.tasks.PendingTask(this, 4, result));
        }
    }

    public static final class b_2 {
        public final Object a;
        public final Throwable b;

        public b_2(Object value, Throwable error) {
            this.a = value;
            this.b = error;
        }
    }
}
