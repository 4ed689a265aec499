// Stand-in for Google Mobile Ads' MobileAds setting manager, whose initialize() the app inlined
// (SplashActivity.initAds): a_4 guards c (initializing) and d (initialized); e is the setup lock;
// a(Context) makes the setting service f; d(Context) runs initialization. There is no ad network here,
// so initialization completes at once and tells the listener given to f.s4.
package c6;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

public final class q2_2 {
    private static q2_2 instance;

    public final Object a_4 = new Object();
    public boolean c = false;
    public boolean d = false;
    public final Object e = new Object();
    public Settings f;
    /** The request configuration; only its presence is checked. */
    public final Object g = new Object();

    private q2_2() {
    }

    public static synchronized q2_2 b() {
        if (instance == null) {
            instance = new q2_2();
        }
        return instance;
    }

    /** Makes the setting service once. */
    public void a(final Context context) {
        if (this.f == null) {
            this.f = new Settings();
        }
    }

    /** Initializes: nothing to reach here, so it completes at once. */
    public void d(final Context context) {
        Log.d("Ads", "Mobile Ads initialized (no ad network here)");
        this.f.initialize();
    }

    /**
     * The setting service: s4 registers the initialization listener; V0 (the adapter creator) keeps
     * nothing, as no adapter is made here.
     */
    public static final class Settings {
        private p2_2 listener;

        public void s4(final p2_2 listener) throws RemoteException {
            this.listener = listener;
        }

        public void V0(final com.google.android.gms.internal.ads.tw adapterCreator) throws RemoteException {
        }

        void initialize() {
            if (this.listener != null) {
                this.listener.a();
            }
        }
    }
}
