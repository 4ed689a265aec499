// Stand-in for the UMP SDK's main-thread helper: a is the main-looper Handler, a() checks that the
// caller is on the main thread.
package i7;

import android.os.Handler;
import android.os.Looper;

public final class e0_2 {
    public static final Handler a = new Handler(Looper.getMainLooper());

    private e0_2() {
    }

    public static void a() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be called on the main thread.");
        }
    }
}
