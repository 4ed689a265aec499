// Part of the CameraX stand-in (CameraX is not served): an internal CameraX type named by the app's
// copies of CameraX code (app/tasks).
// ContextUtil: a() gives the application context (or the context itself when it has none).
package c0;

import android.content.Context;

public final class f {
    private f() {
    }

    public static Context a(Context context) {
        Context application = context.getApplicationContext();
        return application != null ? application : context;
    }
}
