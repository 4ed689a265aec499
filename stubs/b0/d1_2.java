// Part of the CameraX stand-in (CameraX is not served): an internal CameraX type named by the app's
// copies of CameraX code (app/tasks).
// LiveDataObservable: a holds the results as LiveData. Nested a is the adapter between the LiveData
// and one observer (a = still active, b = the observer); the stand-in camera makes none. Nested b_2
// is one result: a value (a) or an error (b).
package b0;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

public class d1_2 {
    public final MutableLiveData<b_2> a = new MutableLiveData<>();

    public abstract static class a implements Observer<b_2> {
        public final AtomicBoolean a = new AtomicBoolean(true);
        public i1_2 b;
    }

    public static final class b_2 {
        public Object a;
        public Throwable b;
    }
}
