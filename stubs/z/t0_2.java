// Part of the CameraX stand-in (CameraX is not served): an internal CameraX type named by the app's
// copies of CameraX code (app/tasks).
// CameraX Logger: b() logs an error under the tag.
package z;

import android.util.Log;

public final class t0_2 {
    private t0_2() {
    }

    public static void b(String tag, String message) {
        Log.e(tag, message);
    }
}
